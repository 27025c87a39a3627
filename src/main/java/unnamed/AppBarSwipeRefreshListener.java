/*
 * Turns app bar offset changes into three states: 1 when fully expanded (offset 0), 2 when fully
 * collapsed (absolute offset at or past the total scroll range) and 3 for anything in between.
 * Only on a change of state does it update the holder fragment: swipeEnabled becomes
 * IdArgFiller.matches(1, state), and both swipe refresh layouts are enabled only when that result,
 * refreshEnabled and listAtTop are all true. Repeated callbacks in the same state only store the
 * state again.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarSwipeRefreshListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts at 0, which matches none of the three states, so the first callback always pushes an
     * update to the fragment.
     */
    public int scrollState;

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            if (this.scrollState != 1) {
                // The concrete subclass must be a SharedStateHolder, or this cast throws
                // ClassCastException.
                SharedStateHolder sharedStateHolder = (SharedStateHolder) this;
                boolean isEqualChecked = IdArgFiller.matches(1, 1);
                SwipeRefreshListFragment swipeRefreshListFragment = sharedStateHolder.holder;
                swipeRefreshListFragment.swipeEnabled = isEqualChecked;
                // Refresh stays disabled unless the list is also at the top and refreshing is
                // allowed.
                boolean enabled = isEqualChecked && swipeRefreshListFragment.refreshEnabled && swipeRefreshListFragment.listAtTop;
                SwipeRefreshLayout primaryLayout = swipeRefreshListFragment.getSwipeRefreshLayout();
                if (primaryLayout != null) {
                    // Either layout may be absent; each one is only touched when present.
                    primaryLayout.setEnabled(enabled);
                }
                SwipeRefreshLayout secondaryLayout = swipeRefreshListFragment.getSecondarySwipeRefreshLayout();
                if (secondaryLayout != null) {
                    secondaryLayout.setEnabled(enabled);
                }
            }
            this.scrollState = 1;
            return;
        }
        // The offset runs negative as the bar collapses, so its absolute value is compared with
        // the range: with a range of 200, an offset of -200 gives state 2 and -80 gives state 3.
        int abs = Math.abs(offset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        int state = this.scrollState;
        if (abs >= totalScrollRange) {
            if (state != 2) {
                SharedStateHolder sharedStateHolder2 = (SharedStateHolder) this;
                boolean isEqualChecked2 = IdArgFiller.matches(1, 2);
                SwipeRefreshListFragment swipeRefreshListFragment2 = sharedStateHolder2.holder;
                swipeRefreshListFragment2.swipeEnabled = isEqualChecked2;
                boolean enabled2 = isEqualChecked2 && swipeRefreshListFragment2.refreshEnabled && swipeRefreshListFragment2.listAtTop;
                SwipeRefreshLayout primaryLayout2 = swipeRefreshListFragment2.getSwipeRefreshLayout();
                if (primaryLayout2 != null) {
                    primaryLayout2.setEnabled(enabled2);
                }
                SwipeRefreshLayout secondaryLayout2 = swipeRefreshListFragment2.getSecondarySwipeRefreshLayout();
                if (secondaryLayout2 != null) {
                    secondaryLayout2.setEnabled(enabled2);
                }
            }
            this.scrollState = 2;
            return;
        }
        // Partly collapsed: the offset is neither 0 nor past the full range.
        if (state != 3) {
            SharedStateHolder sharedStateHolder3 = (SharedStateHolder) this;
            boolean isEqualChecked3 = IdArgFiller.matches(1, 3);
            SwipeRefreshListFragment swipeRefreshListFragment3 = sharedStateHolder3.holder;
            swipeRefreshListFragment3.swipeEnabled = isEqualChecked3;
            boolean enabled3 = isEqualChecked3 && swipeRefreshListFragment3.refreshEnabled && swipeRefreshListFragment3.listAtTop;
            SwipeRefreshLayout primaryLayout3 = swipeRefreshListFragment3.getSwipeRefreshLayout();
            if (primaryLayout3 != null) {
                primaryLayout3.setEnabled(enabled3);
            }
            SwipeRefreshLayout secondaryLayout3 = swipeRefreshListFragment3.getSecondarySwipeRefreshLayout();
            if (secondaryLayout3 != null) {
                secondaryLayout3.setEnabled(enabled3);
            }
        }
        this.scrollState = 3;
    }
}
