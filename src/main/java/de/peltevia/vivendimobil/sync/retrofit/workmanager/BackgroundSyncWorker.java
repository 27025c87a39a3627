/*
 * Runs an automatic background sync as a WorkManager RxWorker. createWork first reads the app
 * state store: if the sync flag is not true or a data reset is scheduled, it logs the blocked
 * attempt, sets a marker value and fails at once. Otherwise it lists the sync steps and runs them
 * one after another, mapping each emission to a worker Result, and the last Result becomes the
 * outcome of the work. buildNotification builds the notification for a run and adds a cancel
 * action bound to this work's id while it is ongoing.
 */
package de.peltevia.vivendimobil.sync.retrofit.workmanager;

import android.app.Notification;
import unnamed.AppServices;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;
import androidx.work.RxWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil5.R;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.AbstractCollection;

import unnamed.AppHelpers;
import unnamed.AppStateStore;
import unnamed.BackgroundSyncConsumer;
import unnamed.ConnectionTestSync;
import unnamed.FilterDefaults;
import unnamed.NotificationChannelType;
import unnamed.NotificationHelper;
import unnamed.SyncCompletionAction2;
import unnamed.SyncItemProvider;
import unnamed.SyncRequestBuilder;
import unnamed.WorkerResultMapper;

public class BackgroundSyncWorker extends RxWorker {
    public static final int DEFAULT_FLAG = 0x00;
    /**
     * Kept from the constructor; buildNotification reads getApplicationContext instead of this
     * field.
     */
    public final Context context;

    public BackgroundSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    /**
     * A message of 0 means no body text, and ongoing picks the animated sync icon and the cancel
     * action.
     */
    public final Notification buildNotification(@StringRes int message, boolean ongoing) {
        final Context context = getApplicationContext();
        String channelId = NotificationHelper.createNotificationChannel(context, NotificationChannelType.INFO);
        String title = context.getString(R.string.sync_background_notification_title);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
            .setSmallIcon(ongoing ? android.R.drawable.ic_popup_sync : android.R.drawable.stat_notify_sync)
            .setContentTitle(title)
            .setTicker(title)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setOnlyAlertOnce(true)
            .setOngoing(ongoing);
        // Resource id 0 is never valid, so it serves as the marker for a title-only notification.
        if (message != 0) {
            notificationBuilder.setContentText(context.getString(message));
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(message)));
        }
        // The cancel intent targets this work request by getId, so tapping it cancels only this
        // sync run.
        if (ongoing) {
            notificationBuilder.addAction(
                android.R.drawable.ic_delete,
                context.getString(R.string.cancel),
                WorkManager.getInstance(context).createCancelPendingIntent(getId()));
        }
        return notificationBuilder.build();
    }

    @NonNull
    @Override
    public final Single createWork() {
        final AppStateStore storeAppState = AppServices.appStateStore;

        // check, if a reset is scheduled:
        boolean resetScheduled = Boolean.TRUE.equals(storeAppState.getSerializableValue("DATA_RESET_SCHEDULED"));

        // check, if a sync is ok to start:
        Boolean syncOk = storeAppState.getTypedValue("SYNC_FLAG", Boolean.class);
        // A missing SYNC_FLAG counts as not allowed, and a scheduled reset blocks even a true
        // flag: with SYNC_FLAG true and DATA_RESET_SCHEDULED true the log gets
        // "MasterSync-Automatisch-Verhindert - RESET", SYNC_VERHINDERT is set and the run ends
        // with failure, which WorkManager does not retry.
        if (syncOk == null || !syncOk || resetScheduled) {
            AppHelpers.logUserAction("MasterSync-Automatisch-Verhindert" + (resetScheduled ? " - RESET" : ""));
            storeAppState.setValue("SYNC_VERHINDERT", true);
            return Single.just(Result.failure());
        }

        AppHelpers.logUserAction("MasterSync-Automatisch");

        // List order is execution order: Observable.concat subscribes to each source only after
        // the one before completes, and an error from any source ends the chain so later sources
        // never run.
        AbstractCollection syncRequests = new MyArrayList<>();
        syncRequests.add(new ConnectionTestSync(SyncLogTrigger.BACKGROUND_SYNC));
        syncRequests.addAll(SyncRequestBuilder.buildPostSyncables(false, false, SyncLogTrigger.BACKGROUND_SYNC));
        syncRequests.add(new SyncItemProvider(SyncLogTrigger.BACKGROUND_SYNC, 4));
        syncRequests.addAll(SyncRequestBuilder.buildSyncItems(false));

        // doOnError sits before onErrorReturn so it still sees the error; after onErrorReturn the
        // error has become a Result and doOnError would never fire.
        return Observable.concat(syncRequests)
            .flatMapSingle(new WorkerResultMapper(0))
            .doOnSubscribe(new BackgroundSyncConsumer(this, 0))
            .doFinally(new SyncCompletionAction2(this, 0))
            .doOnError(new BackgroundSyncConsumer(this, 1))
            .onErrorReturn(new WorkerResultMapper(1))
            .last(Result.failure());
    }
}
