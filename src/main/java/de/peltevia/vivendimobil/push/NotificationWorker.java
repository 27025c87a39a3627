/*
 * Shows a local notification for a pushed EasyView notice addressed to the current user and
 * broadcasts the notice inside the app. Only Typ 0 is handled; other types and inner messages that
 * fail to parse end in success without doing anything.
 */
package de.peltevia.vivendimobil.push;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.gui.LauncherActivity;
import de.peltevia.vivendimobil.push.classes.PushBenachrichtigung;
import de.peltevia.vivendimobil5.R;

import java.text.SimpleDateFormat;

import unnamed.AppHelpers;
import unnamed.NotificationHelper;

public class NotificationWorker extends Worker
{
    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork()
    {
        PushBenachrichtigung pushBenachrichtigung = AppHelpers.decryptPushPayload(getInputData().getString("KEY_GCM_DATA"), PushBenachrichtigung.class);
        if (pushBenachrichtigung == null || !AppHelpers.isCurrentUserId(pushBenachrichtigung.ReceiverId)) {
            return Result.failure();
        }

        if (pushBenachrichtigung.Typ == 0) {
            PushBenachrichtigung.EasyViewPush push = pushBenachrichtigung.parseGsonFromMessage(PushBenachrichtigung.EasyViewPush.class);
            if (push != null) {
                // Tapping opens LauncherActivity with request code 2003; SINGLE_TOP with CLEAR_TOP
                // reuses an existing instance and closes the activities above it.
                Intent emailIntent = new Intent(Global.appContext, LauncherActivity.class);
                emailIntent.putExtra("IN_PARAM_REQUEST_ACTIVITY", 2003);
                emailIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The body formats the push date with the pattern MMMM yyyy, giving the full month
                // name and four-digit year in the default locale.
                NotificationHelper.showInfoNotification(
                        getApplicationContext().getString(R.string.mainfrm_easyview),
                        getApplicationContext().getString(R.string.easyview_notification_msg, push.getDatum().toFormat(new SimpleDateFormat("MMMM yyyy"))),
                        emailIntent,
                        true,
                        false);
                Intent intAction = new Intent("UPDATE_EASYVIEW_DATEN");
                intAction.putExtra("IN_PARAM_GCM_DATA", push);
                // setPackage limits the UPDATE_EASYVIEW_DATEN broadcast to receivers in this app.
                intAction.setPackage(getApplicationContext().getPackageName());
                getApplicationContext().sendBroadcast(intAction);
            }
        }

        return Result.success();
    }
}
