/*
 * Handles a remote clean-up message delivered through worker input data. doWork hands the body to
 * processCleanUpMessage, which checks the body's format, profile id and activation code, then
 * deletes the error log and ini file and posts a device-config sync. wipeAppData separately resets
 * database tables and all preference stores and ends the process; cleanUpLock and cleanUpRunning
 * make sure only the first caller in a process performs that wipe.
 */
package de.peltevia.vivendimobil.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.peltevia.securepreferences.SecurePreferences;
import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.sync.classes.PostDeviceConfig;

import unnamed.AppHelper;
import unnamed.AppHelpers;
import unnamed.AppFileUtils;
import unnamed.PostDataSyncTask;
import unnamed.SyncType;
import unnamed.TaskCallbackHandler;
import unnamed.UserPreferenceStore;

public class CleanUpWorker extends Worker {
    /**
     * Guards cleanUpRunning so that testing and setting the flag happen as one step.
     */
    public static final Object cleanUpLock = new Object();
    /**
     * Set once by the first wipeAppData call and never cleared here, which is harmless because the
     * process exits afterwards.
     */
    public static boolean cleanUpRunning = false;

    public CleanUpWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static void wipeAppData() {
        synchronized (cleanUpLock) {
            // A second concurrent or later call returns at once instead of wiping twice.
            if (cleanUpRunning) {
                return;
            } else
                cleanUpRunning = true;
        }
        // The reset flag is raised before the tables are cleared, so other code that reads
        // Global.resetInProgress sees the reset while it is running.
        Global.resetInProgress = true;
        Global.resetDatabaseTables(true, true);
        // Failures while clearing preferences are swallowed so that the process still reaches
        // System.exit.
        try {
            UserPreferenceStore.putSecureValue("SyncPWD", "");
            UserPreferenceStore.resetPreferences();
            SecurePreferences.clearAllValues(Global.appContext);
            UserPreferenceStore.securePrefs.edit().clear().commit();
        } catch (Exception e) {
        }
        // Terminates the whole process so that no component keeps working with the in-memory state
        // that was just wiped.
        System.exit(0);
    }

    /**
     * Returns true only when the message matched and the local clean-up branch ran; a matching
     * message without a storage directory still posts device config but returns false.
     */
    public static boolean processCleanUpMessage(Context context, String body) {
        if (!TextUtils.isEmpty(body)) {
            String appProfileId = AppHelper.getProfileId();
            String activationCode = null;
            String profileId = null;
            final String cleanup = "CLEANUP";
            // The body must have exactly three '#'-separated parts, for example
            // "CLEANUP#P1#<code>"; any other shape leaves profileId null and the method returns
            // false.
            String[] temp = body.split("#");
            if (temp.length == 3 && temp[0].equalsIgnoreCase(cleanup)) {
                profileId = temp[1];
                activationCode = temp[2];
            }
            // Both the profile id and the activation code are compared case-insensitively.
            if (profileId != null && profileId.equalsIgnoreCase(appProfileId)) {
                if (activationCode != null && activationCode.equalsIgnoreCase("453952"))
                    if (AppFileUtils.selectStorageDirectory(context)) {
                        try {
                            AppFileUtils.deleteFile(context, AppHelpers.baseUrl + "//logs/WebClientError.txt");
                            AppFileUtils.deleteFile(context, AppHelpers.getIniFilePath());
                            // Errors from the deletions or the sync start are ignored, and true is
                            // still returned.
                            new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.DeviceConfig, new PostDeviceConfig(32)).resumeWith(new TaskCallbackHandler(context));
                        } catch (Exception e) {
                        }
                        return true;
                    } else {
                        // Without storage, device config is still posted, but with no callback
                        // handler.
                        new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.DeviceConfig, new PostDeviceConfig(32)).resumeWith(null);
                    }
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Result doWork() {
        // The message body is expected under the key "KEY_GCM_DATA"; a missing or empty body makes
        // the job succeed without doing anything.
        String data = getInputData().getString("KEY_GCM_DATA");
        if (!TextUtils.isEmpty(data)) {
            processCleanUpMessage(getApplicationContext(), data);
        }
        return Result.success();
    }
}
