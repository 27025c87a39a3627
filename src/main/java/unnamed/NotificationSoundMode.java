/*
 * Lists three notification modes, each with a stored integer code and a string resource for its
 * label.
 */
package unnamed;

import de.peltevia.vivendimobil5.R;

public enum NotificationSoundMode {
    SOUND(0, R.string.options_device_notification_sound),
    VIBRATE(1, R.string.options_device_notification_vibrate),
    DISABLED(2, R.string.options_device_notification_silent);
    
    public final int code;
    public final int labelRes;

    private NotificationSoundMode(int code, int labelRes) {
        this.code = code;
        this.labelRes = labelRes;
    }

    /**
     * Does a linear search over values(). An unknown code such as 5 or -1 yields SOUND rather than
     * null or an exception.
     */
    public static NotificationSoundMode fromValue(int i) {
        for (NotificationSoundMode notificationSoundMode : values()) {
            if (notificationSoundMode.code == i) {
                return notificationSoundMode;
            }
        }
        return SOUND;
    }
}
