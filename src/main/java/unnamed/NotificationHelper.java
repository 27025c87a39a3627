/*
 * Builds and posts local Android notifications of two kinds: a single informational one and a pair
 * for incoming messages. Both paths first register their channel with createNotificationChannel,
 * then read the user's notification setting and map it to a NotificationSoundMode. Sound and
 * vibration are added only when that mode and the silent flag allow it. Every method uses
 * Global.appContext, so it must be set before any call. For messages, a sounding copy and a silent
 * copy are posted under two ids, and a delayed CancelNotificationRunnable is scheduled in between.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BenutzerFoto;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.gui.LauncherActivity;
import de.peltevia.vivendimobil5.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public abstract class NotificationHelper
{

	static
	{
		// the instance is not kept
		new SparseArray<Object>();
	}

	/**
	 * Fallback value passed with every read of the notification sound setting.
	 */
	public static final int DEFAULT_VALUE = 0;

	/**
	 * Every info notification uses id 1, so a new call replaces one that is still shown instead of
	 * adding a second. A null intent leaves the notification without a tap action.
	 */
	public static void showInfoNotification(String title, String message, Intent intent, boolean autoCancel, boolean silent)
	{
		int notificationId = 1;

		NotificationChannelType channel = NotificationChannelType.INFO;
		int smallIcon = ViewUtils2.getIconResId(R.id.icon_notification_info);

		NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(message);

		int notificationSound = AppServices.UserSettingsWriter.getIntSetting(DEFAULT_VALUE, UserSetting.UserSettingType.Notification);
		String channelId = createNotificationChannel(Global.appContext, channel);
		NotificationManager notificationManager = (NotificationManager) Global.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// The resulting mode controls the effects. SOUND adds the default notification sound and
		// vibration, VIBRATE adds only vibration, and any other mode adds neither.
		NotificationSoundMode soundMode = NotificationSoundMode.fromValue(notificationSound);

		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(Global.appContext, channelId)
				.setContentTitle(title)
				.setStyle(bigTextStyle)
				.setSmallIcon(smallIcon)
				.setLocalOnly(true)
				.setAutoCancel(autoCancel)
				.setContentText(message);

		notificationBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
		// A silent notification makes no sound or vibration, whatever its channel does.
		notificationBuilder.setSilent(silent);
		if (!silent && NotificationSoundMode.SOUND.equals(soundMode))
		{
			Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			notificationBuilder.setSound(uri);
		}
		if (!silent && (NotificationSoundMode.SOUND.equals(soundMode) || NotificationSoundMode.VIBRATE.equals(soundMode)))
		{
			// Android reads alternating off/on durations in milliseconds. This pattern starts at
			// once, vibrates 500 ms, pauses 200 ms, then vibrates 500 ms again.
			long[] vibratorPattern = new long[]{0, 500, 200, 500};
			notificationBuilder.setVibrate(vibratorPattern);
		}

		if (intent != null)
		{
			// With request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent that already
			// exists gets this intent's extras. FLAG_IMMUTABLE stops the receiver from changing
			// the intent.
			PendingIntent pendingIntent = PendingIntent.getActivity(Global.appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			notificationBuilder.setContentIntent(pendingIntent);
		}
		notificationManager.notify(notificationId, notificationBuilder.build());

	}

	public static void showMessageNotifications(ArrayList<StringValue> payload)
	{

		// A null or empty payload posts nothing and leaves the badge untouched.
		if (payload != null && payload.size() > 0)
		{
			// The sounding copy goes out as 1007 and the quiet one as 1006. A later call replaces
			// both rather than adding more.
			int notificationId = 1006;

			NotificationManager notificationManager = (NotificationManager) Global.appContext.getSystemService(Context.NOTIFICATION_SERVICE);

			int unreadMessages = SyncHelper.countUnreadMessages();
			int badgeCount = SyncHelper.countUnreadMessages();

			// App icon badge; failures are ignored
			boolean badgeApplied = false;
			try
			{
				// applyCount reports whether the launcher accepted the badge. The second call is
				// made only after that success. Exceptions from either call are swallowed, so
				// badge trouble never stops the notifications.
				badgeApplied = ShortcutBadger.applyCount(Global.appContext, badgeCount);
			}
			catch (Exception e)
			{
			}
			if (badgeApplied)
			{
				try
				{
					ShortcutBadger.applyCount(Global.appContext, unreadMessages);
				}
				catch (Exception e)
				{
				}
			}

			// Sound / Vibrations
			notificationManager.notify(notificationId + 1, createMessagingNotification(payload, unreadMessages, true));

			// Only Notification Icon, no Sound
			Handler delayHandler = new Handler();
			// `new Handler()` binds to the calling thread's Looper, so this method must run on a
			// thread that has one. The runnable runs about 5000 ms later, after both notify calls
			// have returned.
			delayHandler.postDelayed(new CancelNotificationRunnable(), 5000L);
			notificationManager.notify(notificationId, createMessagingNotification(payload, unreadMessages, false));
		}
	}

	/**
	 * Builds one message notification without posting it. When soundAndVibrations is true, or
	 * exactly one message is unread, it shows the first payload entry with high priority and the
	 * sender's photo if one is found. Otherwise it shows a count title and inbox lines. The
	 * payload needs at least one entry, because `get(0)` is read on both paths.
	 */
	public static Notification createMessagingNotification(List<StringValue> payload, int unreadMessages, boolean soundAndVibrations)
	{
		NotificationChannelType channel = NotificationChannelType.MESSAGING;

		String channelId = createNotificationChannel(Global.appContext, channel);
		int notificationSound = AppServices.UserSettingsWriter.getIntSetting(DEFAULT_VALUE, UserSetting.UserSettingType.Notification);

		NotificationSoundMode soundMode = NotificationSoundMode.fromValue(notificationSound);
		NotificationCompat.InboxStyle bigTextStyle = new NotificationCompat.InboxStyle();
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(Global.appContext, channelId).setStyle(bigTextStyle);

		notificationBuilder.setSmallIcon(ViewUtils2.getIconResId(R.id.icon_notification_mail));
		// The copy without sound stays silent, whatever its channel does.
		notificationBuilder.setSilent(!soundAndVibrations);

		// Example: the sounding copy always takes this branch. The silent copy takes it only when
		// unreadMessages is 1, and with 3 unread it falls to the summary.
		if (soundAndVibrations || unreadMessages == 1)
		{
			notificationBuilder.setContentTitle(payload.get(0).Text);
			notificationBuilder.setContentText(payload.get(0).Text2);

			bigTextStyle.setBigContentTitle(payload.get(0).Text);
			// The empty-string concatenation turns a null Text2 into the text "null" instead of
			// passing null to addLine.
			bigTextStyle.addLine("" + payload.get(0).Text2);

			// Prio, Category
			notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
			notificationBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE);

			// Profile Picture
			Integer klientExternId = payload.get(0).externalId;

			Context ctx = Global.appContext;
			Bitmap myBitmap = null;

			// Photo lookup chain: externalId finds a Benutzer through the dao. Only when its
			// PictureHashKey is non-empty is a photo found by iMitarbeiter, reloaded by its
			// MitarbeiterExternId, decoded from bytes and scaled to the avatar dimension.
			if (klientExternId != null)
			{
				Benutzer benutzer = (Benutzer) AppServices.choiceThird.dao.findById(klientExternId);
				if (benutzer != null && !TextUtils.isEmpty(benutzer.PictureHashKey))
				{
					BenutzerFoto benutzerFoto = TypedDao.findBenutzerFoto(benutzer.iMitarbeiter);
					if (benutzerFoto != null)
					{
						benutzerFoto = DaoHolderFoto.benutzerFoto.findByMitarbeiterExternId(benutzerFoto.MitarbeiterExternId);

						ByteArrayInputStream imageStream = new ByteArrayInputStream(benutzerFoto.Picture);
						Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
						myBitmap = ViewUtils2.scaleToSize(bitmap, (int) ctx.getResources().getDimension(R.dimen.klientFotoAvatarWith));
					}
				}
			}

			if (myBitmap != null)
			{
				notificationBuilder.setLargeIcon(myBitmap);
			}

			// Even in the one-unread case, only the sounding copy gets sound and vibration. The
			// silent copy shows the same content quietly.
			if (soundAndVibrations)
				// Sound, Vibrations
			{
				if (NotificationSoundMode.SOUND.equals(soundMode))
				{
					Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
					notificationBuilder.setSound(uri);
				}

				if (NotificationSoundMode.SOUND.equals(soundMode) || NotificationSoundMode.VIBRATE.equals(soundMode))
				{
					long[] vibratorPattern = new long[]{0, 500, 200, 500};
					notificationBuilder.setVibrate(vibratorPattern);
				}
			}
		}
		else
		{
			// MsgCnt and messages
			notificationBuilder.setContentTitle(String.format("%d %s", unreadMessages, Global.appContext.getString(R.string.notification_util_ungelesen)));
			// Example: with unreadMessages 3, the title is "3 " followed by the unread-label
			// string resource.
			bigTextStyle.setBigContentTitle(String.format("%d %s", unreadMessages, Global.appContext.getString(R.string.notification_util_ungelesen)));
			notificationBuilder.setContentText(payload.get(0).Text + " - " + payload.get(0).Text2);

			// A single entry adds no inbox line. With two or more entries, every entry, the first
			// included, becomes a line in the form "Text - Text2".
			if (payload.size() > 1)
			{
				for (int i = 0; i < payload.size(); i++)
				{
					bigTextStyle.addLine(payload.get(i).Text + " - " + payload.get(i).Text2);
				}
			}
		}

		// Message notifications stay in the shade after a tap, unlike info notifications, which
		// follow the caller's autoCancel.
		notificationBuilder.setAutoCancel(false);
		notificationBuilder.setLocalOnly(true);
		// Main activity
		Intent notificationIntent = new Intent(Global.appContext, LauncherActivity.class);
		notificationIntent.putExtra("IN_PARAM_REQUEST_ACTIVITY", 2002);
		// CLEAR_TOP together with SINGLE_TOP reuses a LauncherActivity that is already running by
		// clearing the activities above it. It does not start a new instance.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent intent = PendingIntent.getActivity(Global.appContext, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		notificationBuilder.setContentIntent(intent);

		// Notification
		return notificationBuilder.build();
	}

	/**
	 * Called before every notification is built. Android accepts a repeat creation with the same
	 * id and then updates only name and description. Importance and vibration keep the values from
	 * the first creation. The id is returned so the caller can pass it to the builder.
	 */
	public static String createNotificationChannel(Context context, NotificationChannelType notificationChannelType)
	{
		CharSequence channelName = Global.appContext.getString(notificationChannelType.nameRes);
		String channelId = notificationChannelType.channelName;
		String channelDescription = Global.appContext.getString(notificationChannelType.descriptionRes);
		int importance = notificationChannelType.importance;

		NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
		channel.setDescription(channelDescription);
		// Vibration is switched off on the channel itself. Public lock-screen visibility shows the
		// full content on a locked device.
		channel.enableVibration(false);
		channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

		// Register the channel with the system
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.createNotificationChannel(channel);

		return channelId;
	}
}
