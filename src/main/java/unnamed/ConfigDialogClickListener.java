/*
 * One dialog button handler whose stored classId picks among three actions on the owning activity:
 * rerunning a sync status check, finishing with a registration result message, or opening a store
 * listing. The button index passed to onClick is ignored; only classId decides which action runs.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssist;
import de.peltevia.vivendimobil5.R;

public final class ConfigDialogClickListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final BaseActivity activity;

    public ConfigDialogClickListener(BaseActivity baseActivity, int i) {
        this.classId = i;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.classId;
        BaseActivity baseActivity = this.activity;
        switch (i2) {
            case 0: {
                // Cases 0 and 1 need the activity to be a ConfigurationAssist; any other
                // BaseActivity throws ClassCastException on this cast.
                ConfigurationAssist configurationAssist = (ConfigurationAssist) baseActivity;
                int flags = ConfigurationAssist.defaultFlags;
                configurationAssist.checkSyncStatus();
                return;
            }
            case 1: {
                ConfigurationAssist configurationAssist = (ConfigurationAssist) baseActivity;
                int flags = ConfigurationAssist.defaultFlags;
                // Sets result code 1 with the registration text and only then calls finish, so the
                // message is recorded while the activity is still open.
                configurationAssist.setResultMessage(1, configurationAssist.getResources().getString(R.string.daldaro_assist_register));
                configurationAssist.finish();
                return;
            }
            default:
                try {
                    // First tries the market: scheme, which needs an app that handles it. If none
                    // does, ActivityNotFoundException leads to the web address of the same
                    // listing. An exception from that second start is not caught here and reaches
                    // the caller.
                    baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=de.peltevia.vivendi.pdfscanner.v1")));
                    return;
                } catch (ActivityNotFoundException unused) {
                    baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=de.peltevia.vivendi.pdfscanner.v1")));
                    return;
                }
        }
    }
}
