package de.peltevia.vivendimobil.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufNeuerEinsatz;

import unnamed.HnrChannel;
import unnamed.AppContext;

public class VivendiReceiver extends BroadcastReceiver
{
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		HnrChannel command = (HnrChannel) intent.getSerializableExtra("IN_PARAM_COMMAND");
		if (command != null)
		{
			switch (command)
			{
				case HNR_SMS:
					String result = intent.getStringExtra("IN_PARAM_DATA");
					if (result != null)
					{
						if (AppContext.emergencyCallModule.isFlagSet())
						{
							Intent vivendiIntent = new Intent(context, HausnotrufNeuerEinsatz.class);
							vivendiIntent.putExtra("IN_PARAM_SMS_MESSAGE", result);
							vivendiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							vivendiIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							Global.appContext.startActivity(vivendiIntent);
						}

					}
					return;
				default:
					return;
			}
		}
	}
}
