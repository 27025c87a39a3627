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
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        boolean z;
        // The bounds are asymmetric. A dy of 29 or -30 keeps the controls shown, while 30 or -31
        // hides them. The horizontal delta is ignored.
        if (i2 < -30 || i2 >= 30) {
            z = false;
        } else {
            z = true;
        }
        this.dashboard.setControlsVisible(z);
    }
}
