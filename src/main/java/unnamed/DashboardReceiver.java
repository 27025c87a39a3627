package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.peltevia.vivendimobil.gui.MainFrmDashboard;

/**
 * BroadcastReceiver for MainFrmDashboard.
 *
 * mode 0: reloads filter settings, syncs and reloads the list
 * mode 1: resets loadPending of the client chooser adapter
 */
public final class DashboardReceiver extends BroadcastReceiver {
    /**
     * kind 0 triggers the reload, and any other value resets loadPending.
     */
    public final int kind;
    public final MainFrmDashboard dashboard;

    public DashboardReceiver(MainFrmDashboard dashboard, int kind) {
        this.kind = kind;
        this.dashboard = dashboard;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int mode = this.kind;
        MainFrmDashboard dashboard = this.dashboard;
        switch (mode) {
            case 0: {
                // Nothing happens until the filter bar exists. Filter settings load first so that the
                // filter bar and the list reload use them.
                if (dashboard.filterBarController != null) {
                    dashboard.loadFilterSettings(false);
                    dashboard.filterBarController.refreshIfInitialized();
                    dashboard.refreshList();
                }
                break;
            }
            default: {
                KlientChooserAdapter klientAdapter = dashboard.klientAdapter;
                if (klientAdapter != null){
                    klientAdapter.loadPending = false;
                }
                break;
            }
        }
    }
}
