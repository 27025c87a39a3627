/*
 * Callback that receives the index passed to onSelected.
 */
package unnamed;

public interface IndexListener {
    void onSelected(int index);
}
