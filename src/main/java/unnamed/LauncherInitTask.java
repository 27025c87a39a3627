/*
 * Runs app start-up off the main thread and then hands over to the first screen. doInBackground
 * sets the storage path and opens the six local databases. It then restores saved app state and
 * handles pending reset, logout and clean-up messages. It also syncs the push id when possible,
 * installs a cookie manager and seeds relationship lookup entries on first run, publishing a
 * localized progress line before each phase. onProgressUpdate shows that text in the launcher
 * activity, and onPostExecute prunes old log rows and starts the activity requested by the
 * launching intent, unless the clean-up step returned FALSE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.gui.LauncherActivity;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenActivity;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.easyview.EasyViewListActvity;
import de.peltevia.vivendimobil.worker.CleanUpWorker;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;

public final class LauncherInitTask extends AsyncTask {
    /**
     * Fragment that owns the task; its activity field receives the progress text, and its activity
     * is finished once start-up succeeds.
     */
    public final LauncherFragment launcherFragment;

    public LauncherInitTask(LauncherFragment launcherFragment) {
        this.launcherFragment = launcherFragment;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        Context context = Global.appContext;
        publishProgress(new String[]{context.getString(R.string.launcher_progress_check_paths)});
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // Without an external storage directory, database opening, cache clearing and theme
        // loading are skipped, but app state, sync and seeding still run.
        if (externalStorageDirectory != null) {
            AppHelpers.storagePath = externalStorageDirectory.getPath();
            publishProgress(new String[]{context.getString(R.string.launcher_progress_init_database)});
            // The flag is read before and after opening the databases, so a value switched on
            // while they open can be detected.
            boolean syncAfterUpdateBefore = Global.analyticsHelper.getUserBoolean(Global.appContext, "SYNC_AFTER_DB_UPDATE");
            VivendimobilDatabase.getInstance().getDatabase();
            CatalogDatabase.getInstance().getDatabase();
            VivendiFotoDatabase.getInstance().getDatabase();
            DateiablageDatabaseHelper.getInstance().getDatabase();
            LoggingDbHelper.getInstance().getDatabase();
            UserSettingsDatabase.getInstance().getDatabase();
            boolean syncAfterUpdateAfter = Global.analyticsHelper.getUserBoolean(Global.appContext, "SYNC_AFTER_DB_UPDATE");
            // Only a false-to-true change clears the current user data and the stored
            // CurrentMitarbeiter value.
            if (!syncAfterUpdateBefore && syncAfterUpdateAfter) {
                AutoLogoutManager.clearCurrentUserData();
                AppServices.hashFilter.removeValue("CurrentMitarbeiter");
            }
            AppFileUtils.deleteDirectoryContents(AppHelpers.baseUrl + "//cacheDb");
            publishProgress(new String[]{context.getString(R.string.launcher_progress_init_app_data)});
            Global.defaultTheme = AppServices.UserSettingsWriter.getIntSetting(10, UserSetting.UserSettingType.Theme);
        }
        AppStateStore appStateStore = AppServices.hashFilter;
        appStateStore.loadAppState();
        DeviceResetHelper.checkResetDue();
        AutoLogoutManager.performPendingLogoutSync(context);
        String cleanupInfo = appStateStore.getTypedValue("CLEANUP_DEVICE_INFO", String.class);
        // If a stored clean-up message exists and processCleanUpMessage returns true, the task
        // ends early with FALSE and onPostExecute does nothing.
        if (!TextUtils.isEmpty(cleanupInfo) && CleanUpWorker.processCleanUpMessage(context, cleanupInfo)) {
            return Boolean.FALSE;
        }
        if (SyncHelper.isReadyForSync(true)) {
            // The push id is sent only when sync is ready and a connection is available.
            if (MyActivityUIHelper.checkConnection(context, false)) {
                SyncHelper.syncPushId();
            }
        }
        try {
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            // Installs a process-wide cookie store that accepts all cookies; any exception here is
            // ignored so start-up continues.
            CookieHandler.setDefault(cookieManager);
        } catch (Exception ignored) {
        }
        Resources resources = context.getResources();
        // Seeds only an empty table: nine BEZIEHUNG entries with externalId 100 to 108, each
        // taking the array item at i - 100, so the resource array needs at least nine items.
        if (AppServices.initFilter.dao.findAll().size() <= 0) {
            String[] kontaktperson_beziehungen = resources.getStringArray(R.array.kontaktperson_beziehungen);
            for (int i = 100; i <= 108; i++) {
                GlobalInit globalInit = new GlobalInit();
                globalInit.externalId = i;
                globalInit.InitCont = kontaktperson_beziehungen[i - 100];
                globalInit.Type = GlobalInit.GlobalInitType.BEZIEHUNG;
                AppServices.initFilter.insertLocal(globalInit);
            }
        }
        publishProgress(new String[]{context.getString(R.string.launcher_progress_launch_app)});
        return Boolean.TRUE;
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Only TRUE proceeds; FALSE from the clean-up path leaves the launcher as it is.
        if (Boolean.TRUE.equals((Boolean) obj)) {
            Fragment fragment = this.launcherFragment;
            // Log-Einträge, die älter als 14 Tage sind, entfernen
            ArrayList<String> whereList = new ArrayList<String>();
            MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
            currentDateTime.addDays(-14);
            // The cutoff date gets a midnight time appended, so rows dated before the start of the
            // day 14 days back are removed.
            whereList.add(DaoHelper.formatDateTime(currentDateTime, false).concat(" 00:00:00"));
            try {
                AppServices.loggingRepository.dao.deleteWhere("date<?", whereList.toArray(new String[whereList.size()]));
            } catch (Exception e) {
                // A pruning failure is only logged, so it does not block the navigation below.
                Log.e("Logging Adapter", e.getMessage());
            }
            if (fragment.getActivity() != null) {
                // 2002 opens NachrichtenActivity, 2003 EasyViewListActvity, and any other value,
                // with 2001 as the default, opens MainFrmDashboard.
                int requestActivity = fragment.getActivity().getIntent().getIntExtra("IN_PARAM_REQUEST_ACTIVITY", 2001);
                Intent intent;
                if (requestActivity == 2002) {
                    intent = new Intent(fragment.getActivity(), NachrichtenActivity.class);
                } else if (requestActivity == 2003) {
                    intent = new Intent(fragment.getActivity(), EasyViewListActvity.class);
                } else {
                    intent = new Intent(fragment.getActivity(), MainFrmDashboard.class);
                }
                fragment.startActivity(intent);
                // Finishing the launcher keeps it off the back stack after the hand-over.
                fragment.getActivity().finish();
            }
        }
    }

    @Override // android.os.AsyncTask
    public final void onProgressUpdate(Object[] objArr) {
        // Each publishProgress call here passes a one-element String array, so only index 0 is
        // read.
        String progressText = ((String[]) objArr)[0];
        LauncherActivity launcherActivity = this.launcherFragment.activity;
        if (launcherActivity != null) {
            // Keeps the latest text on the activity, then makes the bar and label visible and sets
            // the label.
            launcherActivity.progressText = progressText;
            ProgressBar progressBar = (ProgressBar) launcherActivity.findViewById(R.id.launcher_activity_progress_bar);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            TextView textView = (TextView) launcherActivity.findViewById(R.id.launcher_activity_progress_text);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            launcherActivity.setTextById(R.id.launcher_activity_progress_text, launcherActivity.progressText);
        }
    }
}
