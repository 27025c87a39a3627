/*
 * Handles a tour push by notifying the user and then syncing Einsatz data. Unlike the other
 * workers, it reads the input as plain JSON into a StringValue without decrypting it. Text3 is
 * shown in the notification and also parsed as a date, and that date is handed with Value to
 * EinsatzSyncTask.
 */
package de.peltevia.vivendimobil.push;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil5.R;

import io.reactivex.Single;

import unnamed.AppHelpers;
import unnamed.DispatchedAction;
import unnamed.EinsatzSyncTask;
import unnamed.NotificationHelper;
import unnamed.TextFormatUtils;
import unnamed.WorkerResultMapper;

public class TourWorker extends RxWorker
{
    public static final int defaultCode = 0;

    public TourWorker(@NonNull Context context, @NonNull WorkerParameters workerParams)
    {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Single<Result> createWork()
    {
        final String strGcmData = getInputData().getString("KEY_GCM_DATA");
        // Only a null or empty string fails here.
        if (TextUtils.isEmpty(strGcmData)) {
            return Single.just(Result.failure());
        }

        StringValue strValue = new Gson().fromJson(strGcmData, StringValue.class);
        AppHelpers.logUserAction("Push-RefreshTour");
        AppHelpers.logBreadcrumb("refreshTour - " + (strValue.Text3 + " " + strValue.Text) + " - " + TextFormatUtils.formatTimeOnly(MyDateTime.getCurrentDateTime(), false));

        // Shown eagerly when createWork runs, before the sync is subscribed, so it appears
        // whatever the sync's outcome; Text2 follows after a blank line.
        NotificationHelper.showInfoNotification(
                getApplicationContext().getString(R.string.gcm_tour),
                strValue.Text3 + " " + strValue.Text + "\r\n\r\n" + strValue.Text2,
                null,
                false,
                true);

        MyDateTime myDate = new MyDateTime();
        myDate.parse(strValue.Text3);
        // doOnComplete runs DispatchedAction only when the task completes normally;
        // single(Result.success()) returns the mapped result, or success if nothing was emitted.
        return new EinsatzSyncTask(SyncLogTrigger.AD_HOC_GET, strValue.Value, myDate)
                .map(new WorkerResultMapper(16))
                .doOnComplete(new DispatchedAction(this, strValue, 2))
                .single(Result.success());
    }

}
