/*
 * Controls which of four sync buttons on the main dashboard is shown. The constructor looks up the
 * buttons in appBar2, klientenContent and einsatzContent and registers the dashboard's click
 * listener on each. showSyncButton then hides all four and makes at most one visible.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

public final class SyncButtonVisibility {

    // Die vier Sync-Buttons kommen aus unterschiedlichen Layouts – daher als
    // einzeln geholte Felder statt ueber ein gemeinsames Array.
    public View primarySyncButton   = null;
    public View secondarySyncButton = null;
    public View tertiarySyncButton  = null;
    public View smallSyncButton     = null;

    /**
     * findViewById returns null when a layout lacks the id, so any field may stay null, and every
     * later use checks for that.
     */
    public SyncButtonVisibility(MainFrmDashboard dashboard) {
        this.primarySyncButton   = dashboard.appBar2.findViewById(R.id.mainfrm_action_sync);
        this.secondarySyncButton = dashboard.klientenContent.findViewById(R.id.mainfrm_action_sync);
        this.tertiarySyncButton  = dashboard.einsatzContent.findViewById(R.id.mainfrm_action_sync);
        // einsatzContent supplies two buttons: the regular sync id and a separate small variant.
        this.smallSyncButton     = dashboard.einsatzContent.findViewById(R.id.mainfrm_action_sync_small);

        dashboard.setClickListenerIfPresent(primarySyncButton);
        dashboard.setClickListenerIfPresent(secondarySyncButton);
        dashboard.setClickListenerIfPresent(tertiarySyncButton);
        dashboard.setClickListenerIfPresent(smallSyncButton);
    }

    /**
     * Setzt alle vier Sync-Buttons auf GONE und schaltet dann den gewaehlten
     * (1 bis 4) sichtbar, sofern vorhanden.
     */
    public final void showSyncButton(int whichButton) {
        int defaultIndex = MainFrmDashboard.INITIAL_VALUE;
        if (primarySyncButton != null) primarySyncButton.setVisibility(View.GONE);
        if (secondarySyncButton != null) secondarySyncButton.setVisibility(View.GONE);
        if (tertiarySyncButton != null) tertiarySyncButton.setVisibility(View.GONE);
        if (smallSyncButton != null) smallSyncButton.setVisibility(View.GONE);

        // Values other than 1 to 4, such as 0, leave every button hidden after the loop above, so
        // such a value hides them all.
        if (whichButton == 1) {
            if (primarySyncButton != null)  primarySyncButton.setVisibility(View.VISIBLE);
        } else if (whichButton == 2) {
            if (secondarySyncButton != null)  secondarySyncButton.setVisibility(View.VISIBLE);
        } else if (whichButton == 3) {
            if (tertiarySyncButton != null)  tertiarySyncButton.setVisibility(View.VISIBLE);
        } else if (whichButton == 4) {
            if (smallSyncButton !=null) smallSyncButton.setVisibility(View.VISIBLE);
        }
    }

}
