/*
 * Handles a dialog button click with an action fixed at construction: clear DAO caches, dismiss
 * the dialog, store a battery optimization setting, or do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import de.peltevia.vivendimobil.data.classes.UserSetting;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the action. It is unrelated to the button index Android passes into onClick.
     */
    public final int which;

    public DialogButtonClickListener(int i) {
        this.which = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This switches on the constructor value, not the clicked button parameter, so every
        // button wired to one instance runs the same branch.
        switch (this.which) {
            case 0:
                // getClass() throws NullPointerException when listSelectFilter is null, so the
                // cache clearing below runs only if that service is set.
                AppServices.listSelectFilter.getClass();
                ModStatusStore.clearDaoCaches();
                return;
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return;
            // Only this case touches the dialog itself. The other cases leave it to the platform's
            // default dismissal behaviour, if any.
            case 4:
                dialog.dismiss();
                return;
            case 13:
                // Stores the integer 1 under ForceBatteryOptimization via the shared user settings
                // service.
                AppServices.userSettings.saveIntSetting(1, UserSetting.UserSettingType.ForceBatteryOptimization);
                return;
            default:
                return;
        }
    }
}
