package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenActivity;

/**
 * Runs one of two dashboard actions when posted: kind 0 reapplies the client list filter with the
 * current search text, and any other kind opens NachrichtenActivity.
 */
public final class DashboardRunnable implements Runnable {
    public final int kind;
    public final MainFrmDashboard dashboard;

    public DashboardRunnable(final MainFrmDashboard dashboard, final int kind) {
        this.kind = kind;
        this.dashboard = dashboard;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                this.dashboard.startActivity(new Intent(this.dashboard, NachrichtenActivity.class));
                break;
            }
            case 0: {
                // searchQuery is read when the runnable executes, not at construction, so the
                // filter uses whatever text the dashboard holds at that moment.
                this.dashboard.klientAdapter.filter.filter(this.dashboard.searchQuery);
                break;
            }
        }
    }
}
