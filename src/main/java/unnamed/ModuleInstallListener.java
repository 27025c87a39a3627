/*
 * Reports the outcome of a module install request to the user of ScannerActivity with long toasts.
 * A successful response saying the modules are not yet installed gets a not-downloaded warning,
 * while an already-installed result shows nothing. A failure is first recorded through AppHelpers,
 * then shown with the exception message inserted into the not-found warning.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import de.peltevia.vivendimobil.common.ScannerActivity;
import de.peltevia.vivendimobil5.R;

public final class ModuleInstallListener implements OnSuccessListener, OnFailureListener {

    public final ScannerActivity activity;

    public ModuleInstallListener(ScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        boolean alreadyInstalled = ((ModuleInstallResponse) response).areModulesAlreadyInstalled();
        if (!alreadyInstalled) {
            int msgId = R.string.scanner_warning_module_not_downloaded;
            Toast.makeText(activity, msgId, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Exception e) {
        AppHelpers.recordThrowable(e);
        int msgId = R.string.scanner_warning_module_not_found;
        // getString fills the format argument with e.getMessage(); a null message is formatted as
        // the text null.
        Toast.makeText(activity, activity.getString(msgId, e.getMessage()), Toast.LENGTH_LONG).show();
    }

}
