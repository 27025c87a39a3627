package de.peltevia.vivendimobil.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import de.peltevia.vivendimobil.worker.CleanUpWorker;

import unnamed.AppServices;
import unnamed.AutoLogoutManager;
import unnamed.DeviceResetHelper;

public class BootCompletedReceiver extends BroadcastReceiver
{
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		DeviceResetHelper.checkResetDue();
		AutoLogoutManager.performPendingLogoutSync(context);

        String cleanUpMessage = AppServices.hashFilter.getTypedValue("CLEANUP_DEVICE_INFO", String.class);
        if (TextUtils.isEmpty(cleanUpMessage))
            return;
        CleanUpWorker.processCleanUpMessage(context, cleanUpMessage);
	}
}
