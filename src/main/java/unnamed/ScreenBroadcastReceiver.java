/*
 * Routes a broadcast to a screen-specific reaction, with kind choosing both the activity subtype
 * the stored target is cast to and the action run on it. Most kinds refresh or restore the screen.
 * Kind 0 checks whether an update download has finished and then starts a sync or shows the update
 * dialog. Kind 2 refreshes only when the broadcast concerns the list's tour. The kind must match
 * the target's real class, or the cast throws ClassCastException when a broadcast arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.PersonDetails;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzListe;
import de.peltevia.vivendimobil.gui.einsatz.KlientMassnahmeListe;
import de.peltevia.vivendimobil.gui.optionen.AppInfo;
import de.peltevia.vivendimobil.gui.sitzung.SitzungListe;
import de.peltevia.vivendimobil.sync.classes.VivendiUpdate;

public final class ScreenBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final BaseActivity target;

    public ScreenBroadcastReceiver(BaseActivity target, int type) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        BaseActivity target = this.target;
        switch (kind) {
            case 0:
                AppInfo appInfo = (AppInfo) target;
                appInfo.updateInstallUpdateState();
                // The download state is read from a shared store under the UPDATE_DOWNLOAD key;
                // with no entry, or a state short of the end state, only the install state is
                // refreshed.
                VivendiUpdate update = AppServices.hashFilter.getTypedValue("UPDATE_DOWNLOAD", VivendiUpdate.class);
                if (update != null && update.State == VivendiUpdate.DOWLOAD_END) {
                    UpdateDownloadHelper.showUpdateNotification(appInfo);
                    // A sync starts only if export records exist and the connection check passes;
                    // otherwise the update dialog is shown.
                    if (ExportDataDao.hasAnyRecords() && MyActivityUIHelper.checkConnection(appInfo, false)) {
                        SyncHelper.startSync(appInfo, 0, null, null);
                    } else {
                        UpdateDownloadHelper.showUpdateDialog(update, appInfo);
                    }
                }
                return;
            case 1:
                ((EinsatzDetails) target).handleStartAction(true);
                return;
            case 2:
                EinsatzListe einsatzListe = (EinsatzListe) target;
                // With no tour extra every list refreshes; with one, only a list showing that tour
                // does, e.g. tour 7 refreshes a list whose tourId is 7 and leaves one with tourId
                // 3 alone.
                if (intent.hasExtra("tour")) {
                    int tour = intent.getIntExtra("tour", 0);
                    if (einsatzListe.tourId == tour) {
                        einsatzListe.refreshContent();
                    }
                } else {
                    einsatzListe.refreshContent();
                }

                return;
            case 3:
                ((KlientDashboard) target).refreshContent();
                return;
            case 4:
                ((KlientMassnahmeListe) target).restoreListState();
                return;
            case 5:
                ((PersonDetails) target).refreshContent();
                return;
            // Every kind above 5 or below 0 ends up here.
            default:
                ((SitzungListe) target).refreshContent();
        }
    }
}
