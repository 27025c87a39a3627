package de.peltevia.vivendimobil.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import de.peltevia.vivendimobil.common.Global;

public class SDMountReceiver extends BroadcastReceiver
{

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		try
		{
			if (intent.getAction().equals(Intent.ACTION_MEDIA_MOUNTED))
			{
				Toast toast = Toast.makeText(context, "MOUNT", Toast.LENGTH_LONG);
				toast.show();
			}
			else if (intent.getAction().equals(Intent.ACTION_MEDIA_UNMOUNTED))
			{
				// Show the unmount toast only once
				if (Global.unmountNotified == true)
				{
					return;
				}

				Global.unmountNotified = true;
				Toast toast = Toast.makeText(context, "UNMOUNT", Toast.LENGTH_LONG);
				toast.show();
			}
		}
		catch (Exception e)
		{
		}
	}
}
