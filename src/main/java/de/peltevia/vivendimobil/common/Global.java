package de.peltevia.vivendimobil.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;

import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantManager;
import de.peltevia.vivendimobil.data.classes.viva.VivaManager;
import de.peltevia.vivendimobil5.BuildConfig;
import pelvatia.kdc.sdk.KDCReader;
import unnamed.AutoLogoutManager;
import unnamed.ShakeLogoutListener;
import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.CatalogDatabase;
import unnamed.DaldaroSpeechAssistant;
import unnamed.DateiablageDatabaseHelper;
import unnamed.AppFileUtils;
import unnamed.LoggingDbHelper;
import unnamed.UserPreferenceStore;
import unnamed.UserSettingsDatabase;
import unnamed.VivendiFotoDatabase;
import unnamed.VivendimobilDatabase;

/**
 * The application. onCreate sets the process-wide context first, because the database helpers,
 * FilterDefaults and many enums read it while their classes load; then the preferences, the data
 * folder, analytics, the theme and the speech assistants.
 */
public class Global extends Application {
    /** Id under which KlientBerichte selects a report that was just created. */
    public static final int NEW_BERICHT_ID = -1;

    public static Context appContext;
    public static Context context;

    /** The preferences helper ("UserData" and the encrypted "SecureUserData"). */
    public static UserPreferenceStore analyticsHelper;
    public static UserPreferenceStore userPrefs;

    /** Set by KdcConnectThread once a reader is connected, cleared by BarcodeScanClickListener. */
    public static KDCReader kdcReader;

    public static SpeechAssistantManager speechAssistantManager;
    public static DaldaroSpeechAssistant appHelper;
    public static VivaManager vivaManager;
    public static ActivityTracker activityTracker;

    /** externalId of the last saved entry, handed from edit screens back to their lists. */
    public static Integer resetCount = 0;
    /** Theme id of the user setting: 10 light, 11 dark, 12 as the system. */
    public static int defaultTheme = 12;
    public static boolean nightMode;
    public static boolean resetInProgress;
    public static boolean unmountNotified;
    public static boolean debug = BuildConfig.DEBUG;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        context = appContext;

        activityTracker = new ActivityTracker();
        registerActivityLifecycleCallbacks(activityTracker);

        analyticsHelper = new UserPreferenceStore();
        userPrefs = analyticsHelper;
        UserPreferenceStore.initSecurePrefs();

        // The data folder: <storage root>/VivendiMobil, with cacheDb, documents, images, update
        // and logs below it. The storage root is the external storage when mounted, else the
        // app's private directory.
        AppFileUtils.selectStorageDirectory(this);
        AppHelpers.baseUrl = AppHelpers.storagePath + "/VivendiMobil";

        // Analytics and crash reports follow the two switches in AppInfo.
        if (FirebaseApp.initializeApp(this) != null) {
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(
                    UserPreferenceStore.getUserBooleanOrTrue(this, "NG_EventBerichtBugSense"));
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(AppHelpers.isCrashLoggingEnabled());
        }

        applyTheme(defaultTheme, false);

        // The motion sensor that restarts the automatic logout's countdown (AutoLogoutManager).
        AutoLogoutManager.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        AutoLogoutManager.sensor = AutoLogoutManager.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        AutoLogoutManager.sensorListener = new ShakeLogoutListener();

        speechAssistantManager = new SpeechAssistantManager();
        vivaManager = new VivaManager();
        if (BuildConfig.daldaroEnabled) {
            appHelper = new DaldaroSpeechAssistant(this);
        }
    }

    /**
     * True on large and extra-large screens (tablets).
     */
    public static boolean isLargeScreen() {
        int size = appContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Applies a theme id (10 light, 11 dark, anything else as the system). A changed night mode
     * draws the open screens again; the screens that pass recreate are closing (Optionen's cancel,
     * MitarbeiterProfil's OK), so none is drawn again here: the dashboard draws itself again when a
     * screen returns OUT_NEED_TO_RECREATE.
     */
    public static void applyTheme(int theme, boolean recreate) {
        int mode;
        if (theme == 10) {
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        } else if (theme == 11) {
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        } else {
            mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
        AppCompatDelegate.setDefaultNightMode(mode);
        int uiMode = appContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        nightMode = mode == AppCompatDelegate.MODE_NIGHT_YES
                || (mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM && uiMode == Configuration.UI_MODE_NIGHT_YES);
    }

    /**
     * Ends the session of the logged-in employee; with resetTables the data tables are wiped
     * as well (see resetDatabaseTables).
     */
    public static void resetSession(boolean resetTables, boolean withCatalog) {
        resetCount = 0;
        AppServices.hashFilter.removeValue("CurrentMitarbeiter");
        if (resetTables) {
            resetDatabaseTables(withCatalog, false);
        }
    }

    /**
     * Deletes the main, photo, file store and logging databases, the catalog with withCatalog and
     * the user settings with withUserSettings. Each is created empty again on its next use.
     */
    public static void resetDatabaseTables(boolean withCatalog, boolean withUserSettings) {
        VivendimobilDatabase.getInstance().deleteAndReset();
        VivendiFotoDatabase.getInstance().deleteAndReset();
        DateiablageDatabaseHelper.getInstance().deleteAndReset();
        LoggingDbHelper.getInstance().deleteAndReset();
        if (withCatalog) {
            CatalogDatabase.getInstance().deleteAndReset();
        }
        if (withUserSettings) {
            UserSettingsDatabase.getInstance().deleteAndReset();
        }
    }

    /**
     * Keeps the activity that was resumed last, for code that runs outside a screen.
     */
    public static final class ActivityTracker implements ActivityLifecycleCallbacks {
        private WeakReference<Activity> current = new WeakReference<>(null);

        public Activity getCurrentActivity() {
            return current.get();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            current = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (current.get() == activity) {
                current.clear();
            }
        }
    }
}
