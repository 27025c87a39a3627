package unnamed;

import de.peltevia.vivendimobil.common.Global;

/**
 * AppContext.notificationHandler: the options screen calls update after the user changed the
 * notification setting (sound, vibration, silent).
 */
public final class NotificationSettingHandler {

    /**
     * Registers the app's notification channels again; the notifications read the new setting
     * when they are posted.
     */
    public void update() {
        for (NotificationChannelType type : NotificationChannelType.values()) {
            NotificationHelper.createNotificationChannel(Global.appContext, type);
        }
    }
}
