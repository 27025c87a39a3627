/*
 * Hides a list fragment's controls while the user scrolls down and shows them when scrolling up or
 * when scrolling stops. Direction comes from two values kept between calls: the last first-visible
 * position and the pixel top of the first visible child. The target is a SearchableListFragment
 * for selector 0 and a SelectableListFragment for any other value; both branches run the same
 * logic.
 */
package unnamed;

import android.widget.AbsListView;

public final class ScrollPositionListener implements AbsListView.OnScrollListener {
    /**
     * Pixel top of the first visible child at the previous call, 0 when the list view or its first
     * child is missing.
     */
    public int lastOffset;
    /**
     * Starts at 0, so the first onScroll with a first item other than 0 takes the position branch
     * and sets visibility at once.
     */
    public int lastFirstItem;
    public final int selector;
    /**
     * Cast on each callback to the type picked by selector; a mismatched object throws
     * ClassCastException.
     */
    public final Object target;

    public ScrollPositionListener(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int i2, int i3) {
        boolean controlsVisible = true;
        int firstRowTop = 0;
        switch (this.selector) {
            case 0:
                SearchableListFragment searchableListFragment = (SearchableListFragment) this.target;
                // A new first position means whole rows scrolled past: a higher index is a
                // downward scroll and hides the controls. Example: last 3, now 5 hides them; last
                // 5, now 3 shows them.
                if (firstVisibleItem != this.lastFirstItem) {
                    if (firstVisibleItem > this.lastFirstItem) {
                        controlsVisible = false;
                    }
                    searchableListFragment.setControlsVisible(controlsVisible);
                    if (searchableListFragment.getListView() != null && searchableListFragment.getListView().getChildAt(0) != null) {
                        firstRowTop = searchableListFragment.getListView().getChildAt(0).getTop();
                    }
                    // Stores the new row's top so later movement within that row is measured
                    // against it rather than against the previous row.
                    this.lastOffset = firstRowTop;
                    this.lastFirstItem = firstVisibleItem;
                    return;
                }
                // Same first item, so direction comes from pixels: a top falling from -10 to -40
                // means content moved up and the controls hide, a rising top shows them.
                int top = (searchableListFragment.getListView() == null || searchableListFragment.getListView().getChildAt(0) == null) ? 0 : searchableListFragment.getListView().getChildAt(0).getTop();
                // This is a plain inequality test; an unchanged top leaves visibility as it is.
                if (Math.abs(this.lastOffset - top) > 0) {
                    if (this.lastOffset > top) {
                        controlsVisible = false;
                    }
                    searchableListFragment.setControlsVisible(controlsVisible);
                }
                this.lastOffset = top;
                return;
            default:
                // Mirrors case 0 step for step, with the target cast to SelectableListFragment.
                SelectableListFragment selectableListFragment = (SelectableListFragment) this.target;
                if (firstVisibleItem != this.lastFirstItem) {
                    if (firstVisibleItem > this.lastFirstItem) {
                        controlsVisible = false;
                    }
                    selectableListFragment.setControlsVisible(controlsVisible);
                    if (selectableListFragment.getListView() != null && selectableListFragment.getListView().getChildAt(0) != null) {
                        firstRowTop = selectableListFragment.getListView().getChildAt(0).getTop();
                    }
                    this.lastOffset = firstRowTop;
                    this.lastFirstItem = firstVisibleItem;
                    return;
                }
                int top2 = (selectableListFragment.getListView() == null || selectableListFragment.getListView().getChildAt(0) == null) ? 0 : selectableListFragment.getListView().getChildAt(0).getTop();
                if (Math.abs(this.lastOffset - top2) > 0) {
                    if (this.lastOffset > top2) {
                        controlsVisible = false;
                    }
                    selectableListFragment.setControlsVisible(controlsVisible);
                }
                this.lastOffset = top2;
                return;
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        switch (this.selector) {
            case 0:
                // Controls always reappear once scrolling stops.
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    ((SearchableListFragment) this.target).setControlsVisible(true);
                    return;
                }
                return;
            default:
                // Touch scrolling and flinging leave visibility to onScroll; only the idle state
                // forces the controls back.
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    ((SelectableListFragment) this.target).setControlsVisible(true);
                    return;
                }
                return;
        }
    }
}
