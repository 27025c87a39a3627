/*
 * Reacts to the stages of one background sync run for a BackgroundSyncWorker. On subscription it
 * promotes the worker to a foreground notification. On error it logs the failure, sets a flag and
 * posts a canceled notice. On success it logs and posts a finished notice. The worker supplies the
 * context and builds every notification, so all three branches depend on its state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.ForegroundInfo;

import de.peltevia.vivendimobil.sync.retrofit.workmanager.BackgroundSyncWorker;
import de.peltevia.vivendimobil5.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One Consumer serves three sync events by classId. Id 0 takes a Disposable, id 1 a Throwable, and
 * any other id a SyncResult. A mismatched argument fails the cast.
 */
public final class BackgroundSyncConsumer implements Consumer {
    public final int classId;
    public final BackgroundSyncWorker worker;

    public BackgroundSyncConsumer(BackgroundSyncWorker backgroundSyncWorker, int classId) {
        this.classId = classId;
        this.worker = backgroundSyncWorker;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int id = this.classId;
        BackgroundSyncWorker backgroundSyncWorker = this.worker;
        switch (id) {
            case 0:
                Disposable disposable = (Disposable) obj;
                int startFlag = BackgroundSyncWorker.DEFAULT_FLAG;
                // The foreground notification uses id 5000 in both ForegroundInfo variants. The
                // outcome branches post under 5001, so their notices appear separately from the
                // foreground one.
                int runningText = R.string.sync_background_notification_running;
                // From API 34 on the foreground service type must be given
                backgroundSyncWorker.setForegroundAsync(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                        ? new ForegroundInfo(5000, backgroundSyncWorker.buildNotification(runningText, true), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                        : new ForegroundInfo(5000, backgroundSyncWorker.buildNotification(runningText, true)));
                return;
            case 1:
                Throwable th = (Throwable) obj;
                int errorFlag = BackgroundSyncWorker.DEFAULT_FLAG;
                // The failure branch logs the user action and then stores TRUE under
                // SYNC_VERHINDERT in hashFilter before it notifies. Later readers of that key then
                // see the flag as set.
                AppHelpers.logUserAction("MasterSync-Automatisch-Fehler");
                AppServices.hashFilter.setValue("SYNC_VERHINDERT", Boolean.TRUE);
                int canceledText = R.string.sync_background_notification_canceled;
                Context context = backgroundSyncWorker.context;
                // NotificationManagerCompat.from wraps the worker's context. Posting again under
                // id 5001 replaces any notice already shown with that id, so a finished notice and
                // a canceled notice overwrite each other rather than stacking.
                NotificationManagerCompat.from(context).notify(5001, backgroundSyncWorker.buildNotification(canceledText, false));
                return;
            default:
                SyncResult syncTask3 = (SyncResult) obj;
                int successFlag = BackgroundSyncWorker.DEFAULT_FLAG;
                // The success branch only logs and notifies. It never writes SYNC_VERHINDERT, so a
                // value set by an earlier failure stays in hashFilter after this branch runs.
                AppHelpers.logUserAction("MasterSync-Automatisch-Erfolg");
                int finishedText = R.string.sync_background_notification_finished;
                Context context2 = backgroundSyncWorker.context;
                NotificationManagerCompat.from(context2).notify(5001, backgroundSyncWorker.buildNotification(finishedText, false));
                return;
        }
    }
}
