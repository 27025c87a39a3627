/*
 * An RxJava consumer that takes a WorkManager result and sends the logout broadcast for the
 * captured context. Every kind value does the same thing, and the result's value is not inspected.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;

import de.peltevia.vivendimobil.worker.LogoutWorker;

import io.reactivex.functions.Consumer;

public final class LogoutCallback implements Consumer {
    public final int kind;
    public final Context context;

    public LogoutCallback(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Context context = this.context;
        // The cast still throws ClassCastException if anything other than a
        // ListenableWorker.Result is emitted.
        ListenableWorker.Result result = (ListenableWorker.Result) obj;
        int runCount = LogoutWorker.DEFAULT_FLAG;
        switch (kind) {
            case 0:
                AutoLogoutManager.sendLogoutBroadcast(context);
                break;
            case 1:
                AutoLogoutManager.sendLogoutBroadcast(context);
                break;
            default:
                AutoLogoutManager.sendLogoutBroadcast(context);
                break;
        }
    }
}
