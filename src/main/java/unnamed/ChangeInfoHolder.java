package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One pending change of AddAnimationController: the old and the new holder and the old holder's
 * start and end position.
 */
public final class ChangeInfoHolder {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
