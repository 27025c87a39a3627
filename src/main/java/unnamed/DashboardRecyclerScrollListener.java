/*
 * Relays RecyclerView scroll callbacks to the dashboard's overlayHelper when one is set, and also
 * publishes every scroll-state change to the dashboard's countSubject.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.gui.MainFrmDashboard;

public final class DashboardRecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final MainFrmDashboard dashboard;

    public DashboardRecyclerScrollListener(MainFrmDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        MainFrmDashboard mainFrmDashboard = this.dashboard;
        // overlayHelper is read on each callback rather than cached here, so a helper set or
        // cleared later takes effect on the next event; null just skips forwarding.
        DashboardScrollListener listener = mainFrmDashboard.overlayHelper;
        if (listener != null) {
            listener.onScrollStateChanged(recyclerView, i);
        }
        // Runs even when overlayHelper is null, so subscribers receive each new scroll state
        // (idle, dragging or settling) boxed as an Integer.
        mainFrmDashboard.countSubject.onNext(Integer.valueOf(i));
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        DashboardScrollListener listener = this.dashboard.overlayHelper;
        if (listener != null) {
            listener.onScrolled(recyclerView, i, i2);
        }
    }
}
