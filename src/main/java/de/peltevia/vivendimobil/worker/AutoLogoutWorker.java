/*
 * Background job that warns about an upcoming automatic logout. It fails when AutoLogoutManager is
 * permanently blocked or its sensor is unregistered, does nothing once the logout is already due,
 * and otherwise posts an info notification built from two string resources.
 */
package de.peltevia.vivendimobil.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.peltevia.vivendimobil5.R;

import unnamed.AutoLogoutManager;
import unnamed.NotificationHelper;

public class AutoLogoutWorker extends Worker {
    public AutoLogoutWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (AutoLogoutManager.isPermaBlocked() || AutoLogoutManager.sensorUnregistered)
            return Result.failure();

        Context context = getApplicationContext();

        // A logout that is already due needs no warning, so the job ends as success without
        // posting anything.
        if (AutoLogoutManager.isLogoutDue())
            return Result.success();

        String title = context.getString(R.string.autologout_notification_title);
        String message = context.getString(R.string.autologout_notification_message);

        NotificationHelper.showInfoNotification(title,message,null, false,false);

        return Result.success();
    }
}
