/*
 * Pairs a RecyclerView view holder with from and to x, y positions.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderState {
    public RecyclerView.ViewHolder viewHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
