/*
 * Hides the dashboard's controls during fast vertical scrolling and shows them during slow
 * scrolling or once the list comes to rest. It does this by calling setControlsVisible on the
 * MainFrmDashboard it was given.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.gui.MainFrmDashboard;

public final class DashboardScrollListener extends RecyclerView.OnScrollListener {
    public final MainFrmDashboard dashboard;

    public DashboardScrollListener(MainFrmDashboard mainFrmDashboard) {
        this.dashboard = mainFrmDashboard;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // The controls always reappear once scrolling stops.
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            this.dashboard.setControlsVisible(true);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean controlsVisible;
        // The bounds are asymmetric: a dy of -30 hides while -29 shows, and a dy of 29 shows while
        // 30 hides. Horizontal movement (dx) is ignored.
        if (dy < -30 || dy >= 30) {
            controlsVisible = false;
        } else {
            controlsVisible = true;
        }
        this.dashboard.setControlsVisible(controlsVisible);
    }
}
