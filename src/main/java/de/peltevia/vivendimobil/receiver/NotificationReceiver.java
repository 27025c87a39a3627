package de.peltevia.vivendimobil.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import de.peltevia.vivendimobil.push.classes.PushChatMessageValue;
import de.peltevia.vivendimobil.push.classes.PushNachrichtValue;

import unnamed.NotificationHelper;
import unnamed.MessageType;

public class NotificationReceiver extends BroadcastReceiver
{
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		BaseBundle resultExtras = getResultExtras(false);
		if ((resultExtras != null && resultExtras.getBoolean("IN_PARAM_CONSUMED"))|| intent.getBooleanExtra("KEY_SUPPRESS_NOTIFICATION", false))
			return;
		
		MessageType type = (MessageType) intent.getSerializableExtra("KEY_MESSAGE_TYPE");

		if (type != null)
		{
			switch (type)
			{
				case CHAT_MESSAGE:
					PushChatMessageValue chatValue = (PushChatMessageValue) intent.getSerializableExtra("KEY_GCM_DATA");
					if (chatValue.otherMessages.size() > 0)
					{
						NotificationHelper.showMessageNotifications(chatValue.otherMessages);
					}
					break;
					
				case MESSAGE:
					PushNachrichtValue nachrichtValue = (PushNachrichtValue) intent.getSerializableExtra("KEY_GCM_DATA");
					if (nachrichtValue.otherMessages.size() > 0)
					{
						NotificationHelper.showMessageNotifications(nachrichtValue.otherMessages);
					}
					break;
				default:
					break;
			}
		}
	}
}
