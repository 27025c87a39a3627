/*
 * Downloads an app update as a foreground job with a progress notification. doWork decodes a
 * VivendiUpdate from input data, takes the size reported by the server, and startDownload either
 * resumes an existing partial file with an HTTP Range request or clears the update folder and
 * starts fresh. writeDownload streams the bytes and refreshes the notification as progress grows,
 * while the instance fields carry connection, total size, byte count and last progress between
 * these methods. The stored update state in AppServices.hashFilter is updated at start, pause and
 * end, and onStopped tears down the notification and connection.
 */
package de.peltevia.vivendimobil.worker;

import android.app.Notification;
import unnamed.AppServices;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.ForegroundInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.sync.classes.VivendiUpdate;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

import unnamed.AppHelper;
import unnamed.AppHelpers;
import unnamed.AppFileUtils;
import unnamed.FilterDefaults;
import unnamed.NotificationChannelType;
import unnamed.NotificationHelper;
import unnamed.TextFormatUtils;
import unnamed.UpdateDownloadHelper;

public class DownloadMobilUpdateWorker extends Worker {

    /**
     * Static, so the retry count survives across worker instances; WorkManager creates a new
     * instance for each attempt.
     */
    public static int retryCount;

    /**
     * Kept in a field so that onStopped can disconnect a download that is still running.
     */
    public URLConnection connection;
    public long totalSize = 0;
    /**
     * Starts at the length of an existing partial file, so progress counts the whole file and not
     * just the bytes added in this run.
     */
    public long downloadedBytes = 0;
    public int lastProgress = 0;

    public DownloadMobilUpdateWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Returns -1 for a malformed URL or a failure to open the connection, and otherwise whatever
     * URLConnection.getContentLength reports, which is also -1 when the server gives no length.
     */
    public static int getContentSize(String urlString) {
        URL url;
        URLConnection urlConnection;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException ue) {
            ue.printStackTrace();
            return -1;
        }

        try {
            urlConnection = url.openConnection();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return -1;
        }

        int length = urlConnection.getContentLength();
        if (urlConnection instanceof HttpURLConnection) ((HttpURLConnection) urlConnection).disconnect();
        return length;
    }

    /**
     * progressIndex is a string resource id; 0 means no content text. progress is a percentage out
     * of 100.
     */
    public ForegroundInfo createForegroundInfo(int progressIndex, int progress) {
        Context context = getApplicationContext();
        String channelId = NotificationHelper.createNotificationChannel(context, NotificationChannelType.INFO);
        String title = context.getString(R.string.sync_new_version_notification_title);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setProgress(100,progress,false)
                .setOnlyAlertOnce(true)
                .setOngoing(true);

        if (progressIndex != 0) {
            notification.setContentText(context.getString(progressIndex));
        }

        // The cancel action uses WorkManager's cancel intent for this work id, which ends up
        // stopping the worker through onStopped.
        notification.addAction(android.R.drawable.ic_delete, context.getString(R.string.cancel), WorkManager.getInstance(context).createCancelPendingIntent(getId()));

        Notification n = notification.build();

        // From Android 14 on, foreground work must declare a service type, so the data-sync type
        // is passed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            return new ForegroundInfo(1234, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        else
            return new ForegroundInfo(1234, n);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The update arrives as a Base64-serialized object under "IN_PARAM_UPDATE"; if it is
        // absent, the job fails right away.
        String data = getInputData().getString("IN_PARAM_UPDATE");
        if (TextUtils.isEmpty(data))
            return Result.failure();

        VivendiUpdate update = (VivendiUpdate) TextFormatUtils.deserializeFromBase64(data);
        // A missing update or URL, or an app with a suffix, skips the download and falls through
        // to success.
        if (update != null && !TextUtils.isEmpty(update.DownloadUrl) && !AppHelper.hasAppSuffix()) {
            try {

                File groupFolder = new File(AppHelpers.getUpdateUrl());
                boolean success = true;
                // mkdir creates only the last path segment; if that fails, nothing is downloaded
                // and the job still ends with success.
                if (!groupFolder.exists()) {
                    success = groupFolder.mkdir();
                }
                if (success) {

                    // The size may be -1, in which case startDownload does nothing.
                    int size = getContentSize(update.DownloadUrl);
                    update.Size = size;

                    update.Begin = new MyDateTime(MyDateTime.getCurrentDateTime());
                    update.FileName = AppFileUtils.getFileName(update.DownloadUrl);
                    update.DestionationUrl = "file://" + AppHelpers.getUpdateUrl() + update.FileName;
                    startDownload(update);

                    File file = new File(update.getDownloadFilePath());
                    // Completion is judged purely by length: for example, 5,000,000 bytes on disk
                    // against a reported size of 5,000,000 marks the download ended, stores it and
                    // broadcasts success to the app's own package only.
                    if (file.length() == update.Size) {
                        update.State = VivendiUpdate.DOWLOAD_END;
                        AppServices.hashFilter.setValue("UPDATE_DOWNLOAD", update);
                        UpdateDownloadHelper.showUpdateNotification(getApplicationContext());

                        Intent intent = new Intent("UPDATE_VERSION_SUCCESSFUL");
                        intent.setPackage(getApplicationContext().getPackageName());
                        getApplicationContext().sendBroadcast(intent);
                    }
                }

            } catch (FileNotFoundException fe) {
                cancelNotification();
                UpdateDownloadHelper.deleteDownloadedUpdate();
                retryCount = 0;
                return Result.failure();
            } catch (IOException ie) {
                cancelNotification();
                update.State = VivendiUpdate.DOWLOAD_PAUSED;
                AppServices.hashFilter.setValue("UPDATE_DOWNLOAD", update);
                // Retry twice
                if (retryCount < 2) {
                    retryCount++;
                    return Result.retry();
                }

                retryCount = 0;
                return Result.failure();
            } catch (Exception e) {
                retryCount = 0;
                return Result.failure();
            }
        }

        // Every path that ends in success or failure resets the counter, so the next update starts
        // with a fresh retry budget.
        retryCount = 0;
        return Result.success();
    }

    public void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(1234);
        }
    }

    /**
     * Does nothing when the size is unknown or zero. An existing file shorter than the size is
     * resumed; a file of full length or longer is left as it is.
     */
    public void startDownload(VivendiUpdate update) throws IOException, URISyntaxException {
        String url = null;
        String fileName = null;
        boolean resume = false;

        if (update.Size > 0) {
            totalSize = update.Size;
            File existingFile = new File(update.getDownloadFilePath());
            if (existingFile.exists()) {
                downloadedBytes = existingFile.length();
                if (totalSize > downloadedBytes) {
                    url = update.DownloadUrl;
                    fileName = update.getDownloadFilePath();
                    resume = true;
                } else {
                    return;
                }
            } else {
                // Before a fresh start, it deletes every writable file in the update folder except
                // the one named in the stored update. If listFiles returns null, the
                // NullPointerException from the loop is caught and logged.
                File folder = new File(AppHelpers.getUpdateUrl());
                File[] listFiles = folder.listFiles();
                VivendiUpdate oldUpdate = AppServices.hashFilter.getTypedValue("UPDATE_DOWNLOAD", VivendiUpdate.class);


                try {
                    for (File file : listFiles) {
                        if (oldUpdate == null || !file.getName().equals(oldUpdate.FileName)) {
                            if (file.canWrite()) {
                                file.delete();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                update.State = VivendiUpdate.DOWLOAD_START;
                update.Begin = new MyDateTime(MyDateTime.getCurrentDateTime());
                AppServices.hashFilter.setValue("UPDATE_DOWNLOAD", update);
                url = update.DownloadUrl;
                fileName = update.getDownloadFilePath();
                File file = new File(fileName);
                // Creates an empty target file so that the later append and overwrite logic works
                // on an existing file.
                file.createNewFile();
            }

            File outputFile = new File(fileName);
            URL link = new URI(url).toURL();
            URLConnection urlConnection = link.openConnection();

            // continue a partial download: ask the server for the real size and request only the missing bytes
            if (resume && outputFile.exists() && urlConnection instanceof HttpURLConnection) {
                HttpURLConnection headConnection = (HttpURLConnection) new URI(url).toURL().openConnection();
                headConnection.setRequestMethod("HEAD");
                // The HEAD request replaces totalSize with the server's current length, which then
                // drives both the Range header and the progress percentage.
                totalSize = headConnection.getContentLength();
                downloadedBytes = outputFile.length();
                if (downloadedBytes < totalSize) {
                    // For example, 400 bytes on disk and a total of 1000 give "bytes=400-1000".
                    urlConnection.setRequestProperty("Range", "bytes=" + downloadedBytes + "-" + totalSize);
                }
            }

            connection = urlConnection;
            // A 200 reply instead of 206 means the server ignored the range and is sending the
            // whole file, so the file is overwritten from the start and progress restarts at zero.
            if (resume && urlConnection instanceof HttpURLConnection && ((HttpURLConnection) urlConnection).getResponseCode() == HttpURLConnection.HTTP_OK) {
                resume = false;
                downloadedBytes = 0;
            }
            writeDownload(connection, outputFile, resume);
        }
    }

    /**
     * Appends when isFileExisting is true and otherwise truncates the file; it returns only the
     * bytes written in this call.
     */
    public long writeDownload(URLConnection con, File fileTarget, boolean isFileExisting) throws IOException {
        int fileRead = 0;
        long totalWritten = 0;
        // The foreground notification is set before reading starts, so the job runs as a
        // foreground service for the whole transfer.
        setForegroundAsync(createForegroundInfo(R.string.sync_new_version_notification_running, 0));
        try (InputStream is = con.getInputStream();
             OutputStream output = new FileOutputStream(fileTarget, isFileExisting)) {
            byte[] buffer = new byte[1024];

            while ((fileRead = is.read(buffer)) > 0) {
                output.write(buffer, 0, fileRead);

                totalWritten += fileRead;
                downloadedBytes += fileRead;
                // For example, 500 of 2000 bytes gives 25; a totalSize of 0 keeps the progress at
                // 0 instead of dividing by zero.
                long progress = totalSize != 0 ? (downloadedBytes * 100) / totalSize : 0;

                // The notification is only rebuilt after a gain of more than 2 points, for example
                // from 0 to 3, which limits notification updates.
                if (progress - lastProgress > 2) {
                    lastProgress = (int) progress;
                    setForegroundAsync(createForegroundInfo(R.string.sync_new_version_notification_running, lastProgress));
                }
            }
            is.close();
            output.close();
        }

        return totalWritten;
    }

    /**
     * Runs on cancellation, including through the notification's cancel action, and disconnecting
     * interrupts the blocking read in writeDownload.
     */
    @Override
    public void onStopped() {
        super.onStopped();
        cancelNotification();
        if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
    }
}
