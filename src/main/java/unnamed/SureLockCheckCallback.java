/*
 * A response callback for the options screen. On a success with a non-empty string result, it
 * checks whether a fixed external app package is installed: if so, it shows a success toast; if
 * not, it shows a dialog offering to install it. Errors run the base handling and then show a
 * failure toast.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.gui.optionen.Optionen;
import de.peltevia.vivendimobil5.R;

/**
 * Callback for the SureLock check.
 */
public final class SureLockCheckCallback extends AbstractResponseCallback {

    /**
     * Used as the Context for toasts, dialogs and the package manager.
     */
    public final Optionen optionsScreen;

    public SureLockCheckCallback(Optionen optionsScreen) {
        super(optionsScreen);
        this.optionsScreen = optionsScreen;
    }

    @Override
    public final void onError(Throwable throwable) {
        // Base error handling runs first, then the failure toast appears.
        super.onError(throwable);
        optionsScreen.showToast(Toast.LENGTH_SHORT, optionsScreen.getString(R.string.toast_surelock_failed));
    }

    @Override
    public final void onSuccess(SyncResult result) {
        super.onSuccess(result);

        // A null result, a null stored object or an empty string ends here with no toast and no
        // dialog. A stored object that is not a String throws ClassCastException at this cast.
        if (result == null || (String)result.storedObject == null
                || TextUtils.isEmpty((String)result.storedObject)) {
            return;
        }

        Optionen screen = optionsScreen;

        PackageManager pm = screen.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; that
            // exception is the not-installed branch.
            pm.getPackageInfo("com.gears42.surelock", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            // SureLock is not installed: offer to install it
            AlertDialog.Builder builder = new AlertDialog.Builder(screen);
            builder.setTitle(R.string.dialog_install_surelock_title);
            builder.setMessage(R.string.dialog_install_surelock_msg);
            builder.setPositiveButton(android.R.string.yes, new DialogClickListener(screen, 8));
            builder.setNegativeButton(android.R.string.no, new DialogButtonClickListener(10));
            builder.show();
            // Returning here means a missing package shows only the dialog, never the success
            // toast.
            return;
        }
        screen.showToast(Toast.LENGTH_SHORT, screen.getString(R.string.toast_surelock_success));
    }
}
