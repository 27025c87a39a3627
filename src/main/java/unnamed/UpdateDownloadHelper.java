/*
 * Handles the app update package. It can start a DownloadManager download and mark the update
 * started, or enqueue a unique WorkManager job carrying the update. Later it installs, notifies
 * about or deletes the file. The shared state is the VivendiUpdate stored in the app state store
 * under "UPDATE_DOWNLOAD": install and notification act only when that record's State is
 * DOWLOAD_END. Deletion removes both the file and the record. showUpdateDialog only presents the
 * prompt, with a forced variant that offers no refusal.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.sync.classes.VivendiUpdate;
import de.peltevia.vivendimobil.worker.DownloadMobilUpdateWorker;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public abstract class UpdateDownloadHelper {

    /**
     * Does nothing when no update is stored. Otherwise the file is removed first and then the
     * record, so the record never outlives a known path.
     */
    public static void deleteDownloadedUpdate() {
        AppStateStore store = AppServices.hashFilter;
        VivendiUpdate value = store.getTypedValue("UPDATE_DOWNLOAD", VivendiUpdate.class);

        if (value != null) {
            AppFileUtils.deleteFile(Global.appContext, value.getDownloadFilePath());
            store.removeValue("UPDATE_DOWNLOAD");
        }
    }

    public static void startUpdateDownload(Context context, VivendiUpdate update, TaskHandler taskHandler) {
        File file = new File(update.DestionationUrl.replaceFirst("file://", ""));
        if (file.exists()) {
            file.delete();
        }
        Uri parse = Uri.parse(update.DownloadUrl);
        Uri parse2 = Uri.parse(update.DestionationUrl);
        // "download" is the DownloadManager system service name, fetched from the application
        // context.
        DownloadManager downloadManager = (DownloadManager) Global.appContext.getSystemService("download");
        DownloadManager.Request request = new DownloadManager.Request(parse);
        request.setDestinationUri(parse2);
        String updateName = update.UpdateName;
        if (updateName != null) {
            request.setTitle(updateName);
        } else {
            request.setTitle(Global.appContext.getString(R.string.sync_download));
        }
        request.setDescription(update.FileName);
        request.setAllowedOverRoaming(false);
        // The id returned by enqueue is written back onto the caller's update object, which is
        // mutated here.
        update.DownloadManagerID = downloadManager.enqueue(request);
        // Only a positive id registers the completion receiver and sets DOWLOAD_START; otherwise
        // the update's State stays as it was. The receiver is registered on the application
        // context, so it is not tied to the calling activity, and it is exported so the system's
        // DOWNLOAD_COMPLETE broadcast can reach it.
        if (update.DownloadManagerID > 0) {
            Log.i(UpdateDownloadHelper.class.getSimpleName(), "Download started: " + update.DownloadManagerID + " - " + update.FileName);
            DownloadCompleteReceiver downloadCompleteReceiver = new DownloadCompleteReceiver(update, taskHandler);
            ContextCompat.registerReceiver(context.getApplicationContext(), downloadCompleteReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), ContextCompat.RECEIVER_EXPORTED);
            update.State = VivendiUpdate.DOWLOAD_START;
        }
    }

    public static void enqueueDownloadWorker(Context context, VivendiUpdate update) {
        new HashMap<>().put("IN_PARAM_UPDATE", update);

        // WorkManager Data holds only simple values, so the update travels as a Base64 string
        // under the same key.
        Data data = new Data.Builder().putString("IN_PARAM_UPDATE", TextFormatUtils.serializeToBase64(update)).build();
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DownloadMobilUpdateWorker.class);
        // The job runs only with network access, and failed attempts retry with exponential
        // backoff starting at one minute.
        OneTimeWorkRequest request = builder.setInputData(data).setConstraints(constraints).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.MINUTES).build();

        // KEEP means that while a job with this name is still pending or running, the new request
        // is discarded.
        WorkManager.getInstance(context).enqueueUniqueWork("DownloadMobilUpdateWorker", ExistingWorkPolicy.KEEP, request);
    }

    public static void installDownloadedUpdate(BaseActivity activity) {
        VivendiUpdate value = AppServices.hashFilter.getTypedValue("UPDATE_DOWNLOAD", VivendiUpdate.class);
        if (value != null) {
            try {
                File file = new File(value.getDownloadFilePath());

                // Nothing happens when the file is missing or the download has not reached
                // DOWLOAD_END; the record is kept in that case.
                if (file.exists() && value.State == VivendiUpdate.DOWLOAD_END) {
                    // Only a completely downloaded file is installed
                    if (value.Size == file.length()) {
                        // Hands the complete file to a viewer, which for a package file starts the
                        // system install flow.
                        AppFileUtils.openFileWithViewer(activity, file, -1, null, true);
                        return;
                    }
                    // A size mismatch means an incomplete file, so it is logged and the file and
                    // record are both removed.
                    AppHelpers.logUserAction("Update geloescht - UnvollstaendigInstall");
                    deleteDownloadedUpdate();
                    return;
                }

            } catch (Exception e) {
                // Any exception while checking or opening the file shows a failure dialog, records
                // the throwable and discards the download.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.failed_to_install_apk_title);
                builder.setMessage(R.string.failed_to_install_apk_msg);
                builder.setPositiveButton(R.string.ok, new RunnableDialogClickListener(null, 0));
                builder.create().show();
                AppHelpers.recordThrowable(e);
                deleteDownloadedUpdate();
            }
        }
    }

    public static void showUpdateDialog(VivendiUpdate update, BaseActivity activity) {
        AlertDialog.Builder dialog;
        String title, message;
        dialog = new AlertDialog.Builder(activity);
        // Not cancelable, so the user must press a button to leave it.
        dialog.setCancelable(false);
        title = activity.getString(R.string.sync_app_update);
        activity.getString(R.string.sync_new_version);
        TextUtils.isEmpty(update.UpdateHinweis);
        // A forced update offers only OK; otherwise the user gets a yes/no question where "no"
        // just closes the dialog.
        if (update.ForceUpdate) {
            message = activity.getString(R.string.sync_new_version);
            dialog.setPositiveButton(R.string.ok, new DialogConfirmListener(activity, 0));
        } else {
            message = activity.getString(R.string.sync_new_version_question);
            dialog.setPositiveButton(R.string.yes, new DialogConfirmListener(activity, 1));
            dialog.setNegativeButton(R.string.no, null);
        }
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.create().show();
    }

    public static void showUpdateNotification(Context context) {
        VivendiUpdate value = AppServices.hashFilter.getTypedValue("UPDATE_DOWNLOAD", VivendiUpdate.class);
        // Notifies only for a stored update whose download has finished.
        if (value != null && value.State == VivendiUpdate.DOWLOAD_END) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationHelper.createNotificationChannel(context, NotificationChannelType.INFO));
            builder.setContentTitle(context.getString(R.string.sync_new_version_notification_complete, value.getVersion().toString()));
            builder.setContentText(context.getString(R.string.sync_new_version_notification));
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.sync_new_version_notification)));
            builder.setSmallIcon(R.drawable.vc_package_down);
            // A maximum of 0 with indeterminate false removes any progress bar from the
            // notification.
            builder.setProgress(0, 0, false);
            builder.setOnlyAlertOnce(true);
            // The fixed id 4321 makes repeated calls replace the same notification, and
            // setOnlyAlertOnce keeps those updates from alerting again.
            NotificationManagerCompat.from(context).notify(4321, builder.build());
        }
    }
}
