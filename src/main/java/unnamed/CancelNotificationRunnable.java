/*
 * When run, cancels the notification with id 1007 through the NotificationManager from the shared
 * application context.
 */
package unnamed;

import android.app.NotificationManager;

import de.peltevia.vivendimobil.common.Global;

public final class CancelNotificationRunnable
implements Runnable {
    @Override
    public final void run() {
        ((NotificationManager)Global.appContext.getSystemService("notification")).cancel(1007);
    }
}
