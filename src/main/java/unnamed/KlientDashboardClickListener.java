/*
 * Menu-click listener whose index picks one of two KlientDashboard actions; both return false.
 */
package unnamed;

import android.view.MenuItem;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.gui.KlientDashboard;

public final class KlientDashboardClickListener implements MenuItem.OnMenuItemClickListener {

    public final int index;
    public final KlientDashboard dashboard;

    public KlientDashboardClickListener(KlientDashboard dashboard, int index) {
        this.index = index;
        this.dashboard = dashboard;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (index) {
            case 0:
                // The clicked item is handed to the speech helper before it speaks, and the new
                // Einsatz carries only the client's externalId as KlientId.
                dashboard.ttsHelper.menuItem = item;
                Einsatz einsatz = new Einsatz();
                einsatz.KlientId = dashboard.klient.externalId;
                dashboard.ttsHelper.speakSummary(einsatz);
                return false;

            default:
                dashboard.openSummaryDialog();
                return false;
        }
    }
}
