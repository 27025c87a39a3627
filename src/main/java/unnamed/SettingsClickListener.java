/*
 * Handles two click actions of a general options fragment, chosen by a fixed tag. Tag 0 opens the
 * system notification-settings screen for this app through the fragment, using request code 2000.
 * Any other tag checks the connection on the hosting Optionen activity. Only if that check passes
 * does it create a SyncItemProvider with trigger AD_HOC_GET and call resumeWith with a
 * SureLockCheckCallback for that activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.optionen.Optionen;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final GeneralOptionsFragment fragment;

    public SettingsClickListener(GeneralOptionsFragment generalOptionsFragment, int type) {
        this.type = type;
        this.fragment = generalOptionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        GeneralOptionsFragment generalOptionsFragment = this.fragment;
        switch (type) {
            case 0:
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                // The package name comes from the global application context, not from the
                // fragment, so this branch does not need the fragment's activity.
                intent.putExtra("android.provider.extra.APP_PACKAGE", Global.appContext.getPackageName());
                generalOptionsFragment.startActivityForCode(2000, intent);
                return;
            default:
                // The host activity must be an Optionen; any other host makes the cast throw
                // ClassCastException.
                Optionen optionen = (Optionen) ((BaseActivity) generalOptionsFragment.getActivity());
                // When the check returns false, the click does nothing further and no sync object
                // is created.
                if (MyActivityUIHelper.checkConnection(optionen, true)) {
                    new SyncItemProvider(SyncLogTrigger.AD_HOC_GET, 11).resumeWith(new SureLockCheckCallback(optionen));
                    return;
                }
                return;
        }
    }
}
