/*
 * Adds pull-to-refresh rules to a searchable list: scrolling enables or disables the swipe
 * layouts, canSync gates refresh requests, and an app bar offset listener is attached once the
 * layout is attached. needsRefresh compares a sync result code with the item count from
 * getArrayAdapter, which sees through the header wrapper a ListView adds.
 */
package unnamed;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SwipeRefreshListFragment extends SearchableListFragment {
    /**
     * Clearing this keeps swiping off even at the top; onScroll requires it together with
     * refreshEnabled and listAtTop.
     */
    public boolean swipeEnabled = true;
    public boolean listAtTop = true;
    public final SharedStateHolder offsetListener = new SharedStateHolder(this);

    @Override
    public boolean needsRefresh(SyncResult syncTask) {
        // A null result never needs a refresh; otherwise any mismatch counts. For example, result
        // code 15 with 12 adapter items returns true, as does code 3 with no adapter (count 0).
        if (syncTask != null) {
            ArrayAdapter adapter = getArrayAdapter();
            int count = adapter != null ? adapter.getCount() : 0;
            if (syncTask.getResultCode() != count) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ArrayAdapter getArrayAdapter() {
        if (getListView() == null || getListView().getAdapter() == null) {
            return null;
        }
        ListAdapter adapter = getListView().getAdapter();
        // With headers or footers present, the ListView's adapter is a HeaderViewListAdapter, so
        // the ArrayAdapter is unwrapped from it; the wrapped adapter must be an ArrayAdapter or
        // the cast throws.
        if (!(adapter instanceof HeaderViewListAdapter)) {
            return super.getArrayAdapter();
        }
        return (ArrayAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
    }

    @Override
    public final void onAttachedLayout(int i) {
        super.onAttachedLayout(i);
        AppBarLayout appBarLayout = this.appBar;
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this.offsetListener);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.restoreState(bundle);
    }

    // Pull-to-refresh is only enabled while the list is scrolled to its very top.
    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        boolean enableSwipe;
        super.onScroll(absListView, i, i2, i3);
        ListView listView = (ListView) getListView();
        // Reset on every scroll; with no child views it stays true, so an empty list counts as at
        // the top.
        this.listAtTop = true;
        if (listView != null && this.refreshEnabled) {
            if (listView.getChildCount() > 0) {
                boolean firstItemVisible = listView.getFirstVisiblePosition() == 0;
                int top = listView.getChildAt(0).getTop();
                // Subtracts the top padding, so a list with 16px padding whose first child sits at
                // 16 counts as at the top.
                if (this.hasTopPadding) {
                    top -= listView.getPaddingTop();
                }
                this.listAtTop = firstItemVisible && top == 0;
            }
            if (this.refreshEnabled && this.listAtTop && this.swipeEnabled) {
                enableSwipe = true;
            } else {
                enableSwipe = false;
            }
            SwipeRefreshLayout swipeLayout = getSwipeRefreshLayout();
            if (swipeLayout != null) {
                swipeLayout.setEnabled(enableSwipe);
            }
            SwipeRefreshLayout secondarySwipeLayout = getSecondarySwipeRefreshLayout();
            if (secondarySwipeLayout != null) {
                secondarySwipeLayout.setEnabled(enableSwipe);
            }
        }
    }

    /**
     * Whether a pull-down may start a sync now; screens without the module or during a sync say no.
     */
    public boolean canSync() {
        return true;
    }

    @Override
    public void onRefreshRequested(boolean showProgress) {
        if (canSync())
            super.onRefreshRequested(showProgress);
        else
            onLoadFinished("", false, false);
    }
}
