package de.peltevia.vivendimobil.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import de.peltevia.vivendimobil5.R;

import unnamed.AppServices;

public class ChangeEinsatzStateReceiver extends BroadcastReceiver
{

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		int einsatzId = intent.getIntExtra("IN_PARAM_EINSATZ_ID", 0);

		if (AppServices.kostentraegerFilter.findByExtId(einsatzId) != null)
		{
			Toast.makeText(context, context.getString(R.string.change_einsatz_state_einsatz_status), Toast.LENGTH_LONG).show();

			Intent intentWearable = new Intent("UPDATE_STATE_FORM_WEARABLE");
			intentWearable.setPackage(context.getPackageName());
			context.sendBroadcast(intentWearable);
		}
		else
		{
			Toast.makeText(context, context.getString(R.string.change_einsatz_state_kein_Einsatz), Toast.LENGTH_LONG).show();
		}

	}
}
