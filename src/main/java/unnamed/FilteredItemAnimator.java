package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public final class FilteredItemAnimator extends DefaultItemAnimator {
    /**
     * Only DashboardViewHolder gets the default add animation. Other holders are never queued for
     * it; their add is reported finished at once, so RecyclerView can recycle them again.
     */
    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof DashboardViewHolder)) {
            dispatchAddFinished(viewHolder);
            return false;
        }
        return super.animateAdd(viewHolder);
    }
}
