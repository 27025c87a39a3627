/*
 * Single-method callback through which an implementer receives an int index.
 */
package unnamed;

public interface IntCallback {
    void onSelected(int index);
}
