/*
 * List fragment with pull-to-refresh. After inflation it finds swipe_container, registers itself
 * as the refresh listener and sets an accent color scheme. A pull ends any action mode and checks
 * the connection, and only then calls the onPullRefresh hook; dismissDialog stops the spinner.
 * While refreshEnabled is set, each scroll event turns the swipe layout on only when the list or
 * grid shows its first item with its top edge not scrolled away.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.MySwipeRefreshLayout;
import de.peltevia.vivendimobil5.R;

public class SwipeRefreshSelectableListFragment extends SelectableListFragment implements SwipeRefreshLayout.OnRefreshListener {
   /**
    * Cached by the first getSwipeLayout call that runs after rootView exists; stays null when the
    * layout has no swipe_container.
    */
   public MySwipeRefreshLayout swipeLayout = null;
   /**
    * When false, onScroll leaves the swipe layout's enabled state as it is.
    */
   public boolean refreshEnabled = false;

   /**
    * Returns null before rootView exists. The lookup is repeated on each call until the view is
    * found, then reused.
    */
   public final MySwipeRefreshLayout getSwipeLayout() {
      View root = this.rootView;
      if (root != null) {
         MySwipeRefreshLayout layout = this.swipeLayout;
         if (layout == null) {
            this.swipeLayout = (MySwipeRefreshLayout)root.findViewById(R.id.swipe_container);
         }
      }

      return this.swipeLayout;
   }

   @Override
   public final ArrayAdapter getArrayAdapter() {
      // A list with headers or footers wraps its adapter in a HeaderViewListAdapter, so the inner
      // adapter is returned, and it must be an ArrayAdapter for the cast. The result is null when
      // there is no list or no adapter yet.
      if (this.getListView() != null && this.getListView().getAdapter() != null) {
         ListAdapter adapter = this.getListView().getAdapter();
         return adapter instanceof HeaderViewListAdapter ? (ArrayAdapter)((HeaderViewListAdapter)adapter).getWrappedAdapter() : super.getArrayAdapter();
      } else {
         return null;
      }
   }

   @Override
   public boolean isItemValid(SyncResult task) {
      boolean valid;
      // Valid only when the result code differs from the current row count. Example: code 12 with
      // 12 rows gives false, 13 gives true; a null task or no adapter gives false.
      if (task != null && this.getArrayAdapter() != null) {
         int count = this.getArrayAdapter().getCount();
         if (task.getResultCode() != count) {
            valid = true;
         } else {
            valid = false;
         }
      } else {
         valid = false;
      }

      return valid;
   }

   @Override
   public final void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle state, int layoutRes) {
      super.inflateRootView(inflater, container, state, layoutRes);
      // The super call has just set rootView, so getSwipeLayout can now find and cache the layout.
      if (this.getSwipeLayout() != null) {
         SwipeRefreshLayout layout = this.getSwipeLayout();
         if (layout != null) {
            layout.setOnRefreshListener(this);
            // All four entries use the same color resource, so the spinner keeps one color
            // throughout.
            int[] colors = new int[4];
            colors[0] = R.color.colorAccent;
            colors[1] = R.color.colorAccent;
            colors[2] = R.color.colorAccent;
            colors[3] = R.color.colorAccent;
            layout.setColorSchemeResources(colors);
         }
      }

   }

   @Override
   public void dismissDialog(String message, boolean first, boolean second) {
      // Without a swipe layout nothing happens, not even the base call; the incoming arguments are
      // replaced by empty ones.
      if (this.getSwipeLayout() != null) {
         super.dismissDialog("", false, false);
         this.getSwipeLayout().setRefreshing(false);
      }

   }

   /**
    * Hook called with true from onRefresh, only after the connection check passes.
    */
   public void onPullRefresh(boolean userTriggered) {
   }

   @Override
   public final void onRefresh() {
      // The reload renumbers the rows, so a selection by position ends with it.
      if (this.actionMode != null) this.actionMode.finish();
      // The refresh hook runs only if checkConnection returns true; the cast requires the host
      // activity to be a BaseActivity.
      if (MyActivityUIHelper.checkConnection((BaseActivity)this.getActivity(), true)) {
         this.onPullRefresh(true);
      }

   }

   // Pull-to-refresh is only enabled while the list is scrolled to its very top.
   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // usesGridLayout picks which cast applies, so the list view must be a GridView in that case
      // and a ListView otherwise.
      boolean grid = this.usesGridLayout();
      boolean gridDefault = true;
      boolean listEnabled = true;
      if (!grid) {
         ListView listView = (ListView)this.getListView();
         if (listView != null && this.refreshEnabled) {
            // The incoming firstVisibleItem and visibleItemCount are reused as 0/1 flags: first
            // position is 0, and first child top > -1. Refresh stays on only if both are 1, or if
            // there are no children. Example: position 0 with a child top of -8 gives 0, so
            // swiping is disabled.
            if (listView.getChildCount() > 0) {
               if (listView.getFirstVisiblePosition() == 0) {
                  firstVisibleItem = 1;
               } else {
                  firstVisibleItem = 0;
               }

               if (listView.getChildAt(0).getTop() > -1) {
                  visibleItemCount = 1;
               } else {
                  visibleItemCount = 0;
               }

               if (firstVisibleItem == 0 || visibleItemCount == 0) {
                  listEnabled = false;
               }
            }

            SwipeRefreshLayout layout = this.getSwipeLayout();
            if (layout != null) {
               layout.setEnabled(listEnabled);
            }
         }
      } else {
         GridView gridView = (GridView)this.getListView();
         if (gridView != null && this.refreshEnabled) {
            // Mirrors the list branch; gridDefault is always true, so a grid without children
            // keeps refresh enabled.
            boolean gridEnabled = gridDefault;
            if (gridView.getChildCount() > 0) {
               if (gridView.getFirstVisiblePosition() == 0) {
                  firstVisibleItem = 1;
               } else {
                  firstVisibleItem = 0;
               }

               if (gridView.getChildAt(0).getTop() > -1) {
                  visibleItemCount = 1;
               } else {
                  visibleItemCount = 0;
               }

               if (firstVisibleItem != 0 && visibleItemCount != 0) {
                  gridEnabled = gridDefault;
               } else {
                  gridEnabled = false;
               }
            }

            SwipeRefreshLayout layout = this.getSwipeLayout();
            if (layout != null) {
               layout.setEnabled(gridEnabled);
            }
         }
      }

   }
}
