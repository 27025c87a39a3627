/*
 * Zips a list of files into a time-stamped archive in the cacheDb folder on a background thread,
 * uploads it as a block blob to the service URL given as the list's first entry, and shows byte
 * progress in a progress bar and two text views. addProgress adds to the shared uploadedBytes
 * counter and calls publishProgress, so onProgressUpdate redraws the views on the UI thread
 * against totalBytes. Whether the task is cancelled or finishes, the cacheDb contents are deleted
 * and, if the activity still exists, a runnable is posted to it on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.DatabaseUpload;
import de.peltevia.vivendimobil.gui.DatabaseUploadException;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public final class DatabaseUploadTask extends AsyncTask<List<String>, Void, UploadResult> {
    /**
     * Held weakly so a running task does not keep the activity or its views alive; each is checked
     * before use.
     */
    public final WeakReference<DatabaseUpload> uploadRef;
    public final WeakReference<ProgressBar> barRef;
    public final WeakReference<TextView> viewRef;
    public final WeakReference<TextView> statusViewRef;

    public ThresholdInputStream uploadStream;
    public long uploadedBytes = 0;
    public long totalBytes = 0;

    public DatabaseUploadException uploadException;
    public final DecimalFormat numberFormat = new DecimalFormat();

    public DatabaseUploadTask(DatabaseUpload activity, ProgressBar progressView, TextView progressPercentageView,
                       TextView progressTextView) {
        this.uploadRef = new WeakReference<>(activity);
        this.barRef = new WeakReference<>(progressView);
        this.viewRef = new WeakReference<>(progressPercentageView);
        this.statusViewRef = new WeakReference<>(progressTextView);

        // Megabyte figures in the status text keep at most two decimals, so 1.23456 is shown as
        // 1.23.
        this.numberFormat.setMaximumFractionDigits(2);
    }

    /**
     * publishProgress makes AsyncTask run onProgressUpdate on the UI thread with the new running
     * total.
     */
    public final void addProgress(long readBytes) {
        uploadedBytes = uploadedBytes + readBytes;

        publishProgress();
    }

    @Override
    public final UploadResult doInBackground(List<String>... params) {

        // first entry is the blob service URL, the rest are the files to pack
        List<String> blobArr = params[0];
        String serviceUrl = blobArr.get(0);

        // The device id and the time to the second go into the name, so runs started in different
        // seconds write different files.
        String zipFileName = AppHelpers.baseUrl + "//cacheDb" + "/mobile_db_" + DeviceUtils.getDeviceId(Global.appContext) + "_" + MyDateTime.getCurrentDateTime().toFormat(new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss")) + ".Zip";
        File zipFile = new File(zipFileName);

        boolean success;
        try {
            // A DatabaseUploadException is kept in uploadException and reported as
            // ERROR_FILE_SYSTEM, while a false return from zipping is reported as plain ERROR.
            success = AppFileUtils.zipFiles(zipFile, blobArr.subList(1, blobArr.size()));
        } catch (DatabaseUploadException exception) {
            uploadException = exception;
            return UploadResult.ERROR_FILE_SYSTEM;
        }

        if (!success) {
            return UploadResult.ERROR;
        }

        try {
            URI serviceURL = new URI(serviceUrl);
            CloudBlobClient cloudBlobClient = new CloudBlobClient(serviceURL);

            CloudBlobContainer container = cloudBlobClient.getContainerReference("");
            CloudBlockBlob blob = container.getBlockBlobReference(zipFile.getName());

            FileInputStream stream = new FileInputStream(zipFile);
            try {
                uploadStream = new ThresholdInputStream(stream,  this);

                long fileLength = zipFile.length();
                // totalBytes is set before upload starts reading, so onProgressUpdate divides by
                // the file length.
                totalBytes = fileLength;
                blob.upload(uploadStream, fileLength);
            } finally {
                // The file stream is closed even when upload throws; that exception then reaches
                // the catch below and the result is ERROR.
                stream.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return UploadResult.ERROR;
        }

        return UploadResult.SUCCESS;
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();

        String tempDir = AppHelpers.baseUrl + "//cacheDb";
        // Removes the zip written in doInBackground even when the upload stopped partway.
        AppFileUtils.deleteDirectoryContents(tempDir);

        DatabaseUpload activity = uploadRef.get();

        // The instanceof test is also false for a null reference, which is what get returns once
        // the activity has been collected.
        if (activity instanceof DatabaseUpload) {
            activity.runOnUiThread(new RunnableDispatcher(this, activity, 29));
        }
    }

    @Override
    public final void onPostExecute(UploadResult uploadResult) {
        super.onPostExecute(uploadResult);

        String tempDir = AppHelpers.baseUrl + "//cacheDb";
        // onPostExecute runs for SUCCESS and for both error results, so the temporary zip is
        // removed after every run that was not cancelled.
        AppFileUtils.deleteDirectoryContents(tempDir);

        DatabaseUpload activity = uploadRef.get();

        if (activity instanceof DatabaseUpload) {
            activity.runOnUiThread(new DispatchRunnable(this, 8, activity, uploadResult));

        }
    }

    @Override
    public final void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);

        // Example: 1,500,000 of 6,000,000 bytes gives 25.0, so the bar is set to 25 and the text
        // to 25%.
        double percentage = (double)uploadedBytes / totalBytes * 100;

        ProgressBar progressBar = barRef.get();

        if (progressBar != null) {
            progressBar.setProgress((int) percentage);
        }

        TextView percentageView = viewRef.get();

        if (percentageView != null) {
            percentageView.setText((int) percentage + "%");
        }

        TextView statusTextView = statusViewRef.get();
        DatabaseUpload activity = uploadRef.get();

        if (activity != null && statusTextView != null) {
            // Multiplying by 10^-6 turns bytes into megabytes, so the resource gets 1.5 and 6,
            // written with the decimal separator of the default locale.
            String text = activity.getString(R.string.database_uploaded_data_count, numberFormat.format(Math.pow(10, -6) * (double) uploadedBytes), numberFormat.format(Math.pow(10, -6) * (double) totalBytes));
            statusTextView.setText(text);
        }
    }
}
