/*
 * Keeps an idle timeout for the signed-in user, where a configured number of minutes is read once,
 * cached, and a value of 0 switches the feature off. startMonitoring registers a sensor listener
 * and calls scheduleAutoLogout, which stores the due time under NEXT_LOGOUT_ATTEMPT and queues a
 * two-step WorkManager chain under one unique name; stopMonitoring undoes both. When isLogoutDue
 * reports true, performPendingLogoutSync cancels that chain, runs performLogoutCleanup to save
 * per-user data, end the shift and drop session values, and then posts pending data. All state
 * lives in static fields and in the hashFilter key-value store, so every caller shares it.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerKonfigTyp;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.worker.AutoLogoutWorker;
import de.peltevia.vivendimobil.worker.LogoutWorker;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public abstract class AutoLogoutManager {

    /**
     * Milliseconds since the epoch of the last reschedule. It starts one minute in the past and is
     * refreshed each time scheduleAutoLogout gets past its disabled check.
     */
    public static long lastActivityTime = System.currentTimeMillis() - 60 * 1000;
    /**
     * Null until getAutoLogoutMinutes first reads the catalog option. resetAutoLogoutState sets it
     * back to null so the next read picks up a changed setting.
     */
    public static Integer cachedAutoLogoutMinutes;

    /**
     * While any of these three sensor fields is null, isSensorUnavailable makes both
     * startMonitoring and stopMonitoring return without doing anything.
     */
    public static SensorManager sensorManager;
    public static ShakeLogoutListener sensorListener;
    public static Sensor sensor;
    /**
     * Keeps stopMonitoring from unregistering twice; startMonitoring clears it again.
     */
    public static boolean sensorUnregistered = false;

    public static void stopMonitoring() {
        if (sensorUnregistered || isAutoLogoutDisabled() || isSensorUnavailable()) {
            return;
        }

        // The flag is set before unregistering so a repeated call returns at once. The stored due
        // time and the queued chain are dropped so no logout fires while monitoring is off.
        sensorUnregistered = true;
        sensorManager.unregisterListener(sensorListener);
        AppServices.hashFilter.removeValue("NEXT_LOGOUT_ATTEMPT");
        WorkManager.getInstance(Global.appContext).cancelUniqueWork("AutoLogoutWorker");
    }

    public static void clearCurrentUserData() {
        ObjectDB benutzer = AppServices.hashFilter.getCurrentBenutzer();
        if (benutzer == null) return;
        clearUserData(benutzer.externalId);
    }

    /**
     * Saves up to four kinds of per-user data through TypedDao.saveUserConfig: settings, dashboard
     * favourites, read states and client favourites. For an id of zero or below, only the
     * read-state block can run, and only when markNewItems is set. The early return then skips the
     * client favourites, so such an id with markNewItems off saves nothing.
     */
    public static void clearUserData(int intBenutzerID) {
        if (intBenutzerID > 0) {
            ArrayList args = new ArrayList<>();
            IdArgFiller.addConcatenated(intBenutzerID, "", args);
            // findList binds its arguments as a String array, so the list built by the filler is
            // converted before the query.
            ArrayList settings = AppServices.userSettingsWriter.dao.findList("userId=?", null,
                    (String[]) args.toArray(new String[args.size()]));
            TypedDao.saveUserConfig(intBenutzerID, BenutzerKonfigTyp.MobilUserSettings, settings);
        }
        if (intBenutzerID > 0) {
            ArrayList dashboardFavourites = AppServices.dashboardFavorites.getFavouritesByUser(intBenutzerID);
            TypedDao.saveUserConfig(intBenutzerID, BenutzerKonfigTyp.MobilDashboardFavoriten,
                    dashboardFavourites);
        }
        if (intBenutzerID > 0 || AppContext.employeeModule.markNewItems) {
            ArrayList args = new ArrayList<>();
            IdArgFiller.addConcatenated(intBenutzerID, "", args);
            // The second argument keeps only rows dated on or after the stored read-state date for
            // ReadStateType.Alle, formatted as text for the DataDate comparison.
            args.add(DaoHelper.formatDateTime(AppServices.colorFilter.getReadStateDate(ReadStateType.Alle), false));
            ArrayList readStates = AppServices.colorFilter.queryRaw("UserID=? AND DataDate>=?",
                    (String[]) args.toArray(new String[args.size()]));
            TypedDao.saveUserConfig(intBenutzerID, BenutzerKonfigTyp.MobilReadState, readStates);
        }
        if (intBenutzerID <= 0) {
            return;
        }
        BenutzerKonfigTyp typ = BenutzerKonfigTyp.MobilKlientFavoriten;
        ArrayList klientFavourites = AppServices.klientFavorites.getFavoritesForUser(intBenutzerID);
        TypedDao.saveUserConfig(intBenutzerID, typ, klientFavourites);
    }

    /**
     * setPackage limits delivery to receivers inside this app's own package.
     */
    public static void sendLogoutBroadcast(Context ctx) {
        Intent logoutUserIntent = new Intent("connext.intent.action.LOGOUT_USER");
        logoutUserIntent.setPackage(ctx.getPackageName());
        ctx.sendBroadcast(logoutUserIntent);
    }

    /**
     * 0 is also the fallback handed to getNum1, so a missing option counts as disabled. A stored
     * 30, for example, is read once and returned as 30 until the cache is reset.
     */
    public static int getAutoLogoutMinutes() {
        if (cachedAutoLogoutMinutes == null) {
            cachedAutoLogoutMinutes = AppServices.katalogFilter.getNum1(DeviceConfig.Option_AutoLogoutMinuten, 0);
        }
        return cachedAutoLogoutMinutes;
    }

    /**
     * Returns false when no due time is stored. Otherwise it returns the result of now.beforeTime
     * on the stored value.
     */
    public static boolean isLogoutDue() {
        var now = MyDateTimeSeconds.getCurrentDateTime();
        var nextLogoutAttempt = AppServices.hashFilter.getTypedValue("NEXT_LOGOUT_ATTEMPT",
                MyDateTimeSeconds.class);
        return !MyDateTime.isNullOrEmpty(nextLogoutAttempt) && now.beforeTime(nextLogoutAttempt);
    }

    public static boolean isAutoLogoutDisabled() {
        return getAutoLogoutMinutes() == 0;
    }

    /**
     * A missing entry is treated as false.
     */
    public static boolean isPermaBlocked() {
        return AppServices.hashFilter.getValueOrDefault(Boolean.FALSE, "IS_PERMA_BLOCKED");
    }

    public static boolean isSensorUnavailable() {
        return sensorManager == null || sensorListener == null || sensor == null;
    }

    /**
     * Does nothing while auto-logout is disabled, so the value written by resetAutoLogoutState
     * stays in place then.
     */
    public static void setPermaBlocked(boolean isPermaBlocked) {
        if (!isAutoLogoutDisabled()) {
            AppServices.hashFilter.setValue("IS_PERMA_BLOCKED", isPermaBlocked);
        }
    }

    /**
     * Returns at once when no user is signed in. Otherwise it saves the user's data, ends the
     * shift at a computed time, starts a post sync, logs the logout, and clears the session keys,
     * the web session and one notification.
     */
    public static void performLogoutCleanup(Context ctx) {
        var appFilter = AppServices.hashFilter;
        var benutzer = appFilter.getCurrentBenutzer();
        if (benutzer == null) return;

        clearCurrentUserData();

        // The end time is set back from now by the option's minutes, read directly rather than
        // from the cache. Example with 30 minutes, a stored due time of 10:30 and cleanup at
        // 11:30: now becomes 11:00, the span from 10:30 to 11:00 is 30 minutes, so now moves back
        // to 10:30.
        MyDateTimeSeconds now = MyDateTimeSeconds.getCurrentDateTime();
        now.addMinutes(-AppServices.katalogFilter.getNum1(DeviceConfig.Option_AutoLogoutMinuten, 0));

        MyDateTime dateStart = (MyDateTime) appFilter.getTypedValue("NEXT_LOGOUT_ATTEMPT", MyDateTimeSeconds.class);

        var timeSpan = new Zeitraum(dateStart, now);
        if (timeSpan.getDauerMinuten() > 0) {
            now.addMinutes(-timeSpan.getDauerMinuten());
        }

        TypedDao.endCurrentShift(now);

        SyncHelper.startAdHocPostSync(ctx);

        AppServices.sessionLog.logBenutzerEntry(benutzer, -4);
        appFilter.removeValue("Dienstbeginn");
        appFilter.removeValue("KARENZ_TIME");
        appFilter.removeValue("CurrentMitarbeiter");
        appFilter.removeValue("MESSAGES");

        AppUtils.clearWebSession();

        // getSystemService can return null, hence the check before cancelling that notification
        // id.
        NotificationManager notificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(1006);
        }

        SyncHelper.startAdHocPostSync(ctx);
    }

    /**
     * Acts only when isLogoutDue is true. The unique chain is cancelled first so its queued
     * workers do not also run. The due time is removed after cleanup, so a later call does
     * nothing.
     */
    public static void performPendingLogoutSync(Context ctx) {
        if (isLogoutDue()) {
            WorkManager.getInstance(Global.appContext).cancelUniqueWork("AutoLogoutWorker");

            performLogoutCleanup(ctx);

            AppServices.hashFilter.removeValue("NEXT_LOGOUT_ATTEMPT");

            // The syncables are built before the connection check. If the device is offline, or
            // another sync already holds the run, nothing is sent, and the skip is logged to three
            // places.
            MyArrayList syncables = SyncRequestBuilder.buildPostSyncables(false, false, SyncLogTrigger.PARTIAL_SYNC);
            if (!MyActivityUIHelper.checkConnection(ctx, true)) return;

            if (!SyncDataRetrofit.tryAcquireRun()) {
                String msg = "Sync: performPartialSyncableList skipped, sync already running";
                AppHelpers.logBreadcrumb(msg);
                AppHelpers.logUserAction(msg);
                var settingsFilter = AppServices.settingsFilter;
                settingsFilter.logMessage(msg);
                return;
            }

            SyncRequestBuilder.subscribeSequential(syncables, new TaskCallbackHandler(11));
        }
    }

    /**
     * Drops the cached minutes and stores IS_PERMA_BLOCKED as true exactly when the freshly read
     * value is 0.
     */
    public static void resetAutoLogoutState() {
        cachedAutoLogoutMinutes = null;

        boolean isPermaBlocked = AutoLogoutManager.isAutoLogoutDisabled();
        AppServices.hashFilter.setValue("IS_PERMA_BLOCKED", isPermaBlocked);
    }

    /**
     * Order matters here: the listener is registered, any old due time and chain are removed, and
     * then scheduleAutoLogout writes a fresh pair.
     */
    public static void startMonitoring() {
        if (isAutoLogoutDisabled() || isSensorUnavailable()) return;

        sensorUnregistered = false;
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        AppServices.hashFilter.removeValue("NEXT_LOGOUT_ATTEMPT");
        WorkManager.getInstance(Global.appContext).cancelUniqueWork("AutoLogoutWorker");

        scheduleAutoLogout();
    }

    /**
     * Each call restarts the countdown. The due time becomes now plus the configured minutes, and
     * REPLACE on the unique name discards any chain still pending.
     */
    public static void scheduleAutoLogout() {
        if (isAutoLogoutDisabled()) return;

        lastActivityTime = System.currentTimeMillis();

        var logoutDate = MyDateTimeSeconds.getCurrentDateTime();

        logoutDate.addMinutes(getAutoLogoutMinutes());

        AppServices.hashFilter.setValue("NEXT_LOGOUT_ATTEMPT", logoutDate);

        // The two delays add up to the configured minutes. With 30, AutoLogoutWorker runs after 29
        // minutes and LogoutWorker one minute after it completes, close to the stored due time. A
        // setting of 1 gives the first step no delay.
        OneTimeWorkRequest showLoginScreenRequest = new OneTimeWorkRequest.Builder(AutoLogoutWorker.class)
                .setInitialDelay(getAutoLogoutMinutes() - 1, TimeUnit.MINUTES)
                .build();

        OneTimeWorkRequest logoutUserRequest = new OneTimeWorkRequest.Builder(LogoutWorker.class)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .build();

        WorkManager.getInstance(Global.appContext).beginUniqueWork(
                        "AutoLogoutWorker",
                        ExistingWorkPolicy.REPLACE,
                        showLoginScreenRequest)
                .then(logoutUserRequest)
                .enqueue();
    }
}
