/*
 * Wipes device data when its work request runs by calling DeviceResetHelper.resetDeviceData, then
 * reports success.
 */
package de.peltevia.vivendimobil.sync.retrofit.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.DeviceResetHelper;

public class DeviceResetSchedulingWorker extends Worker {
    public DeviceResetSchedulingWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        // If this throws, the exception leaves doWork and WorkManager records the run as failed.
        DeviceResetHelper.resetDeviceData();
        return Result.success();
    }
}
