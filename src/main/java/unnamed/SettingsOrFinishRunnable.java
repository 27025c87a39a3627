/*
 * Runs one of two actions on a stored BaseActivity2: index 0 opens the system application details
 * screen, and any other index finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public final class SettingsOrFinishRunnable implements Runnable {

    public final int switchIndex;
    public final BaseActivity2 activity;

    public SettingsOrFinishRunnable(BaseActivity2 baseActivity2, int i) {
        this.switchIndex = i;
        this.activity = baseActivity2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.switchIndex;
        BaseActivity2 baseActivity2 = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI built from getPackageName selects which app's details the
                // settings screen shows.
                intent.setData(Uri.fromParts("package", baseActivity2.getPackageName(), null));
                // The result comes back to this activity's onActivityResult with request code 125.
                baseActivity2.startActivityForResult(intent, 125);
                return;
            case 1:
                baseActivity2.finish();
                return;
            default:
                baseActivity2.finish();
                return;
        }
    }
}
