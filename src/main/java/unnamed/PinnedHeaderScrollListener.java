/*
 * Marks the dashboard's pinned header as activated while the scroll view is more than 10 pixels
 * down, and deactivates it otherwise.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

import de.peltevia.vivendimobil.gui.MainFrmDashboard;

public final class PinnedHeaderScrollListener implements NestedScrollView.OnScrollChangeListener {
   public final MainFrmDashboard dashboard;

   public PinnedHeaderScrollListener(MainFrmDashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      // Reads the view's own scroll position. A scroll of exactly 10 still leaves the header
      // deactivated.
      this.dashboard.pinnedHeaderEinsatz.setActivated(view.getScrollY() > 10);
   }
}
