/*
 * Schedules and runs the partial sync that posts local changes. schedulePartialSync enqueues
 * either a unique periodic job, with the interval from the send mode or 15 minutes for message
 * types, or a one-time job, and records the next planned run. createWork builds a list of sync
 * requests, the full post set plus care-visit and session requests in send mode 3, or only pending
 * message and chat posts when sending is off, then takes the shared sync lock and runs them one
 * after another. Each skip path and each error path ends in success.
 */
package de.peltevia.vivendimobil.worker;

import android.content.Context;
import unnamed.AppServices;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.RxWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.AbstractCollection;
import java.util.concurrent.TimeUnit;

import unnamed.AppHelpers;
import unnamed.EinsatzSyncTask;
import unnamed.ExportDataDao;
import unnamed.FilterDefaults;
import unnamed.AppContext;
import unnamed.PostDataSyncTask;
import unnamed.SyncCompletionAction;
import unnamed.SyncLogRequest;
import unnamed.SyncRequestBuilder;
import unnamed.SyncSettingsHelper;
import unnamed.SyncType;
import unnamed.TimeRangeSyncRequest;
import unnamed.WorkerResultMapper;

public class SyncPartialWorker extends RxWorker {
    public SyncPartialWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Clears the stored next-sync time together with the periodic job, so nothing shows a run that
     * will not happen.
     */
    public static void cancelPeriodicSync() {
        AppHelpers.logBreadcrumb("SyncPartialWorker canceled periodic");
        AppServices.hashFilter.removeValue("SAVED_NEXT_PARTIAL_SYNC");
        WorkManager.getInstance(Global.appContext).cancelUniqueWork("periodic_partial_sync");
    }

    /**
     * Does nothing unless sending is enabled or the sync type is a message or chat type.
     */
    public static void schedulePartialSync(SyncType syncType) {
        SyncSettingsHelper syncSettingsHelper = AppContext.syncSettingsModule;

        if (syncSettingsHelper.isSendingEnabled()
                || syncType == SyncType.Nachrichten
                || syncType == SyncType.Chat
                || syncType == SyncType.ChatMessage) {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            int timeIntervalMin = SyncSettingsHelper.getSendSyncMode();
            // For example, mode 0 with SyncType.Chat becomes a 15-minute period, while mode 0 with
            // any other type stays 0 and takes the one-time path.
            if (timeIntervalMin == 0)
                if (syncType == SyncType.Nachrichten || syncType == SyncType.Chat || syncType == SyncType.ChatMessage)
                    timeIntervalMin = 15;
            if (timeIntervalMin > 0) {
                PeriodicWorkRequest request =
                        new PeriodicWorkRequest.Builder(SyncPartialWorker.class, timeIntervalMin, TimeUnit.MINUTES)
                                .setConstraints(constraints)
                                .setInitialDelay(timeIntervalMin, TimeUnit.MINUTES)
                                .build();

                // KEEP leaves an existing periodic job untouched, so calling this again does not
                // reset its timer or change its interval.
                WorkManager.getInstance(Global.appContext).enqueueUniquePeriodicWork("periodic_partial_sync", ExistingPeriodicWorkPolicy.KEEP, request);

                // The next-sync time is only stored for the configured mode; the 15-minute
                // fallback for messages stores none.
                timeIntervalMin = syncSettingsHelper.getSendSyncMode();
                if (timeIntervalMin > 0) {
                    MyDateTimeSeconds nextSyncDateTime = MyDateTimeSeconds.getCurrentDateTime();
                    nextSyncDateTime.addMinutes(timeIntervalMin);
                    AppServices.hashFilter.setValue("SAVED_NEXT_PARTIAL_SYNC", nextSyncDateTime);
                }
            } else {
                // A non-positive interval drops any periodic schedule and queues a single run;
                // KEEP ignores a new request while a one-time run is still pending.
                cancelPeriodicSync();
                OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncPartialWorker.class)
                        .setConstraints(constraints).build();
                WorkManager.getInstance(Global.appContext).enqueueUniqueWork("onetime_partial_sync", ExistingWorkPolicy.KEEP, request);
            }
        }
    }

    @NonNull
    public Single<ListenableWorker.Result> createWork() {
        SyncSettingsHelper syncSettingsHelper = AppContext.syncSettingsModule;
        // The next planned run is stored first, so it stays current even when this run is skipped.
        int timeIntervalMin = syncSettingsHelper.getSendSyncMode();
        if (timeIntervalMin > 0) {
            MyDateTimeSeconds nextSyncDateTime = MyDateTimeSeconds.getCurrentDateTime();
            nextSyncDateTime.addMinutes(timeIntervalMin);
            AppServices.hashFilter.setValue("SAVED_NEXT_PARTIAL_SYNC", nextSyncDateTime);
        }

        if (AppServices.hashFilter.getCurrentBenutzer() == null) {
            return Single.just(ListenableWorker.Result.success());
        }

        // Retried attempts do no work and report success, so a failed run is never repeated here.
        if (getRunAttemptCount() > 0) {
            return Single.just(ListenableWorker.Result.success());
        }

        AbstractCollection syncRequest = new MyArrayList<>();

        if (syncSettingsHelper.isSendingEnabled()) {
            SyncLogTrigger syncTrigger = SyncLogTrigger.PARTIAL_SYNC;
            syncRequest.addAll(SyncRequestBuilder.buildPostSyncables(false, true, syncTrigger));

            // Send mode 3 with a positive sync mode adds the day-range requests in addition to the
            // post set.
            if (syncSettingsHelper.getSendModeLocal() == 3
                    && SyncSettingsHelper.getSendSyncMode() > 0) {
                Zeitraum syncPeriod = new Zeitraum();
                // The period runs from the start of today to the end of today plus one day, so it
                // covers today and tomorrow.
                syncPeriod.AbDatum = MyDateTime.getTagesBeginn(MyDateTime.getCurrentDateTime());
                syncPeriod.BisDatum = MyDateTime.getTagesEnde(MyDateTime.getCurrentDateTime());
                syncPeriod.BisDatum.addDays(1);
                if (AppContext.careVisitsModule.isFlagSet()) {
                    syncRequest.add(new EinsatzSyncTask(syncTrigger, syncPeriod));
                    SyncLogRequest serviceChartRequest = new SyncLogRequest(syncTrigger);
                    serviceChartRequest.ids = null;
                    serviceChartRequest.searchText = null;
                    serviceChartRequest.finished = true;
                    // When the client option is set, the search text is narrowed to the report
                    // sync-type key; otherwise it stays null.
                    if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Klienten, false)) {
                        serviceChartRequest.searchText = SyncType.Bericht.getKey();
                    }
                    syncRequest.add(serviceChartRequest);
                }
                if (AppContext.sessionsModule.isFlagSet()) {
                    MyDateTime minTime = syncPeriod.AbDatum;
                    MyDateTime maxTime = syncPeriod.BisDatum;

                    TimeRangeSyncRequest modeFollowMeRequest = new TimeRangeSyncRequest();
                    modeFollowMeRequest.timeRange = null;
                    modeFollowMeRequest.sourceId = null;
                    modeFollowMeRequest.targetId = null;
                    modeFollowMeRequest.contextId = null;
                    modeFollowMeRequest.geocodeEnabled = false;
                    modeFollowMeRequest.setTimeRange(minTime, maxTime);
                    modeFollowMeRequest.finished = true;
                    syncRequest.add(modeFollowMeRequest);
                }
            }
        } else {
            // With sending off, only pending message, chat and chat-message records are posted,
            // each checked separately.
            ExportDataDao exportDataDao = AppServices.leistungFilter;
            SyncType syncType;

            syncType = SyncType.Nachrichten;
            if (exportDataDao.hasRecordsOfType(syncType)) {
                SyncLogTrigger syncTrigger = SyncLogTrigger.PARTIAL_SYNC;
                syncRequest.add(new PostDataSyncTask(syncTrigger, syncType, true));
            }

            syncType = SyncType.Chat;
            if (exportDataDao.hasRecordsOfType(syncType)) {
                SyncLogTrigger syncTrigger = SyncLogTrigger.PARTIAL_SYNC;
                syncRequest.add(new PostDataSyncTask(syncTrigger, syncType, true));
            }

            syncType = SyncType.ChatMessage;
            if (exportDataDao.hasRecordsOfType(syncType)) {
                SyncLogTrigger syncTrigger = SyncLogTrigger.PARTIAL_SYNC;
                syncRequest.add(new PostDataSyncTask(syncTrigger, syncType, true));
            }
        }

        // An empty request list returns before the lock is taken, so no lock is held without work.
        if (syncRequest.isEmpty()) {
            return Single.just(ListenableWorker.Result.success());
        } else if (!SyncDataRetrofit.tryAcquireRun()) {
            AppHelpers.logBreadcrumb("Sync: SyncPartialWorker skipped, sync already running");
            AppHelpers.logUserAction("Sync: SyncPartialWorker skipped, sync already running");
            AppServices.settingsFilter.logMessage("Sync: SyncPartialWorker skipped, sync already running");
            return Single.just(ListenableWorker.Result.success());
        }

        AppHelpers.logBreadcrumb("SyncPartialWorker started");

        // Requests run in order; an error becomes a mapped result, and the completion action runs
        // on both success and error before the job reports success.
        return Observable.concat(syncRequest)
                .flatMapSingle(new WorkerResultMapper(9))
                .onErrorReturn(new WorkerResultMapper(10))
                .doFinally(new SyncCompletionAction(2))
                .ignoreElements()
                .andThen(Single.just(Result.success()));
    }

    public static final int DEFAULT_FLAG = 0;
}
