/*
 * Handles a click in one of several dashboard dialogs, with the action code given at construction
 * deciding what happens. The clicked button index is never read, so every button of a dialog runs
 * the same branch. Actions 0 and 3 depend on ensureFahrtenbuchStarted. Action 1 runs the sign-off
 * sequence: it ends the duty and app state, clears user data and notification 1006, then syncs.
 * Actions 5 and 6 clear the SYNC_VERHINDERT flag and notification 5001, and action 5 also starts a
 * master sync. Any code outside 0 to 6 opens the battery optimization settings.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;

public final class DashboardDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Codes 0 to 6 select a branch in onClick, and every other value falls through to the battery
     * settings screen.
     */
    public final int action;
    public final MainFrmDashboard dashboard;

    public DashboardDialogClickListener(MainFrmDashboard mainFrmDashboard, int i) {
        this.action = i;
        this.dashboard = mainFrmDashboard;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // On false the quit dialog is shown instead. On true the click does nothing more
                // here. The 1006 passed in matches the notification id cancelled in action 1.
                if (!this.dashboard.ensureFahrtenbuchStarted(1006)) {
                    this.dashboard.showQuitDialog();
                    return;
                }
                return;
            case 1:
                MainFrmDashboard mainFrmDashboard = this.dashboard;
                // The whole sign-off sequence runs only when endRufbereitschaft returns true. On
                // false the click has no effect at all.
                if (mainFrmDashboard.endRufbereitschaft()) {
                    this.dashboard.endDienstbeginn();
                    Global.speechAssistantManager.closeApp();
                    EntityDao stoppUhrBtnContainer = AppServices.sessionLog;
                    AppStateStore appStateStore = AppServices.hashFilter;
                    // The user is read before clearCurrentUserData and the CurrentMitarbeiter
                    // removal below, so the -4 log entry still finds the user who is leaving. If
                    // no user is set, the log entry is skipped.
                    Benutzer currentBenutzer = appStateStore.getCurrentBenutzer();
                    if (currentBenutzer != null) {
                        stoppUhrBtnContainer.logBenutzerEntry(currentBenutzer, -4);
                    }
                    AutoLogoutManager.clearCurrentUserData();
                    appStateStore.removeValue("CurrentMitarbeiter");
                    appStateStore.removeValue("MESSAGES");
                    AppUtils.clearWebSession();
                    ((NotificationManager) this.dashboard.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1006);
                    SyncHelper.startAdHocPostSync(this.dashboard);
                    MainFrmDashboard mainFrmDashboard2 = this.dashboard;
                    // A full sync starts only when export records are pending and the connection
                    // check passes. In that case the branch returns without refreshing the list;
                    // otherwise onResumeList refreshes it.
                    if (ExportDataDao.hasAnyRecords() && MyActivityUIHelper.checkConnection(mainFrmDashboard2, false)) {
                        SyncHelper.startSync(this.dashboard, 1009, null, null);
                        return;
                    }
                    this.dashboard.onResumeList();
                    return;
                }
                return;
            case 2:
                this.dashboard.onResumeList();
                return;
            case 3:
                if (!this.dashboard.ensureFahrtenbuchStarted(1005)) {
                    this.dashboard.endDienstbeginn();
                    return;
                }
                return;
            case 4:
                this.dashboard.openChooseAufgabe(2);
                return;
            case 5: {
                // Sync starts first, and only then are the flag and notification 5001 cleared.
                // Action 6 clears the same two without syncing.
                SyncHelper.startSync(this.dashboard, 1009, "IN_PARAM_MASTER_SYNC", null);
                AppServices.hashFilter.removeValue("SYNC_VERHINDERT");
                NotificationManager notificationManager = (NotificationManager) Global.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                // getSystemService may return null, so the cancel is guarded.
                if (notificationManager != null) {
                    notificationManager.cancel(5001);
                }
                return;
            }
            case 6: {
                AppServices.hashFilter.removeValue("SYNC_VERHINDERT");
                NotificationManager notificationManager = (NotificationManager) Global.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.cancel(5001);
                }
                this.dashboard.onResumeList();
                return;
            }
            // Reached for any action code other than 0 to 6.
            default:
                Intent intent3 = new Intent();
                intent3.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                this.dashboard.startActivity(intent3);
                return;
        }
    }
}
