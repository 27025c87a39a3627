/*
 * Performs the automatic logout as a reactive background job. It fails when the logout is
 * permanently blocked or the sensor is unregistered, stops listening to the sensor, and ends early
 * with a LogoutCallback coded 0 when no user is logged in. Otherwise it runs the logout clean-up,
 * then either skips with code 1 when another sync holds the run, or posts pending data first and
 * finishes with code 2. Sync errors never fail the job, because they are mapped to a result and
 * the chain always ends in success.
 */
package de.peltevia.vivendimobil.worker;

import android.content.Context;
import unnamed.AppServices;

import androidx.annotation.NonNull;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;

import io.reactivex.Observable;
import io.reactivex.Single;

import unnamed.AppHelpers;
import unnamed.AutoLogoutManager;
import unnamed.ExportDataDao;
import unnamed.FilterDefaults;
import unnamed.LogoutCallback;
import unnamed.SyncCompletionAction;
import unnamed.SyncLogWriter;
import unnamed.SyncRequestBuilder;
import unnamed.WorkerResultMapper;

public class LogoutWorker extends RxWorker {
    public LogoutWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        // Same gate as the warning worker, so both jobs stop under the same conditions.
        if (AutoLogoutManager.isPermaBlocked() || AutoLogoutManager.sensorUnregistered)
            return Single.just(Result.failure());

        SyncLogWriter settingsKatalog = AppServices.settingsFilter;
        settingsKatalog.logMessage("LogoutWorker started");

        final Context context = getApplicationContext();
        // The sensor listener is only unregistered when a sensor is available.
        if (!AutoLogoutManager.isSensorUnavailable()) {
            AutoLogoutManager.sensorManager.unregisterListener(AutoLogoutManager.sensorListener);
        }
        if (AppServices.hashFilter.getCurrentBenutzer() == null) {
            AppHelpers.logBreadcrumb("Sync: LogoutWorker skipped, no user logged in");
            AppHelpers.logUserAction("Sync: LogoutWorker skipped, no user logged in");
            settingsKatalog.logMessage("Sync: LogoutWorker skipped, no user logged in");
            return Single.just(Result.success())
                    .doOnSuccess(new LogoutCallback(context, 0));
        }

        // Clean-up runs before the sync lock is tried, so the logout happens even when the sync is
        // skipped.
        AutoLogoutManager.performLogoutCleanup(context);

        // Only one sync may run at a time; losing the race still counts as success, with callback
        // code 1.
        if (!SyncDataRetrofit.tryAcquireRun()) {
            AppHelpers.logBreadcrumb("Sync: LogoutWorker skipped, sync already running");
            AppHelpers.logUserAction("Sync: LogoutWorker skipped, sync already running");
            settingsKatalog.logMessage("Sync: LogoutWorker skipped, sync already running");
            return Single.just(Result.success())
                    .doOnSuccess(new LogoutCallback(context, 1));
        }

        ExportDataDao exportDataDao = AppServices.leistungFilter;
        // Data is posted only when the export store has records; otherwise the job goes straight
        // to success.
        boolean hasGroupPoints = exportDataDao.hasAnyRecords();

        // The post sync tasks run one after another; onErrorReturn turns an error into a mapped
        // result so the stream completes, and ignoreElements then discards the per-task results.
        Single<Result> syncOperation = hasGroupPoints
                ? Observable.concat(SyncRequestBuilder.buildPostSyncables(false, false, SyncLogTrigger.PARTIAL_SYNC))
                    .flatMapSingle(new WorkerResultMapper(4))
                    .onErrorReturn(new WorkerResultMapper(5))
                    .ignoreElements()
                    .andThen(Single.just(Result.success()))
                : Single.just(Result.success());

        // The completion action runs after success or error of the sync chain, while the callback
        // with code 2 runs only on success.
        return syncOperation
                .doFinally(new SyncCompletionAction(0))
                .doOnSuccess(new LogoutCallback(context, 2));
    }

    public static final int DEFAULT_FLAG = 0;
}
