/*
 * Forwards list scroll events to the PinnedSectionListView's own scrollListener, if one is set,
 * and on each scroll decides which section header the list keeps pinned.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.ListAdapter;

import de.peltevia.vivendimobil.gui.base.controls.PinnedSectionListView;

public final class PinnedScrollListener implements AbsListView.OnScrollListener {
   public final PinnedSectionListView list;

   public PinnedScrollListener(PinnedSectionListView list) {
      this.list = list;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      PinnedSectionListView list = this.list;
      if (list.scrollListener != null) {
         list.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
      }

      ListAdapter adapter = list.getAdapter();
      // With no adapter or nothing visible, the pinned header is left as it is.
      if (adapter != null && visibleItemCount != 0) {
         if (PinnedSectionListView.isPinnedType(adapter, adapter.getItemViewType(firstVisibleItem))) {
            // When the first visible item is itself a section whose top sits exactly at the
            // padding, no pinned copy is needed, so the header is cleared. Once that section
            // scrolls partly out of view, it is pinned.
            if (list.getChildAt(0).getTop() == list.getPaddingTop()) {
               list.clearPinnedHeader();
            } else {
               list.updatePinnedHeader(firstVisibleItem, firstVisibleItem, visibleItemCount);
            }
         } else {
            int sectionPosition = list.findSectionPosition(firstVisibleItem);
            // A result of -1 or less means there is no section to pin, so the header is cleared.
            if (sectionPosition > -1) {
               list.updatePinnedHeader(sectionPosition, firstVisibleItem, visibleItemCount);
            } else {
               list.clearPinnedHeader();
            }
         }
      }
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      PinnedSectionListView list = this.list;
      if (list.scrollListener != null) {
         list.scrollListener.onScrollStateChanged(view, scrollState);
      }

   }
}
