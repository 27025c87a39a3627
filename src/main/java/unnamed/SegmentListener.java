/*
 * Callback interface through which a listener receives two integers and a text for each reported
 * update.
 */
package unnamed;

public interface SegmentListener {
    void onUpdate(int first, int second, String text);
}
