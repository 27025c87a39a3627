/*
 * When run, makes one static call that takes the captured Context, chosen by id: 0 and 1 go to
 * AppCompatDelegate's a and b, 2 goes to ProfileInstallerInitializer's b, and any other id goes to
 * its a. The Context is passed unchanged and nothing is returned.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

public final class StartupInitTask implements Runnable {
    public final int id;
    public final Context context;

    public StartupInitTask(Context context, int i) {
        this.id = i;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = this.id;
        Context context = this.context;
        switch (i) {
            case 0:
                AppCompatDelegate.a(context);
                return;
            case 1:
                AppCompatDelegate.b(context);
                return;
            case 2:
                ProfileInstallerInitializer.b(context);
                return;
            default:
                ProfileInstallerInitializer.a(context);
                return;
        }
    }
}
