package de.peltevia.vivendimobil.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.telephony.SmsMessage;

import de.peltevia.vivendimobil.worker.CleanUpWorker;

import unnamed.AppServices;
import unnamed.GcmWorkScheduler;
import unnamed.HnrChannel;

public class SmsReceiver extends BroadcastReceiver
{
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		try
		{
			BaseBundle bundle = intent.getExtras();
			if (bundle != null)
			{
				Object[] pdusobj = (Object[]) bundle.get("pdus");
				SmsMessage currentMessage;
				for (int s = 0; s < pdusobj.length; s++)
				{

					currentMessage = SmsMessage.createFromPdu((byte[]) pdusobj[s]);
					String senderNumber = currentMessage.getOriginatingAddress();

					if ((senderNumber.contains("15550000000")) || (senderNumber.contains("1555000001")))
					{
						Intent intentNotify = new Intent("connext.intent.action.NOTIFY");
						intentNotify.putExtra("IN_PARAM_DATA", currentMessage.getMessageBody().toString());
						intentNotify.putExtra("IN_PARAM_SENDER", currentMessage.getDisplayOriginatingAddress());
						intentNotify.putExtra("IN_PARAM_COMMAND", HnrChannel.HNR_SMS);
						intentNotify.setPackage(context.getPackageName());

						context.sendBroadcast(intentNotify);
					}
					else if (senderNumber.equals("cxreset"))
					{
						String message = currentMessage.getMessageBody();
                        AppServices.hashFilter.setValue("CLEANUP_DEVICE_INFO", message);
                        GcmWorkScheduler.enqueueOneTimeWork(context, CleanUpWorker.class, message);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
