/*
 * A fixed set of three notification channels. Each pairs string resource ids for the channel's
 * name and description with a channel id string and an importance value. INFO and MESSAGING carry
 * importance 4, and TOUR carries 3.
 */
package unnamed;

import de.peltevia.vivendimobil5.R;

public enum NotificationChannelType {
    INFO(R.string.notification_channel_info, R.string.notification_channel_info_desc, "0001_info", 4),
    MESSAGING(R.string.notification_channel_messages, R.string.notification_channel_messages_desc, "0002_messaging", 4),
    TOUR(R.string.notification_channel_tour, R.string.notification_channel_tour_desc, "0003_tour", 3);

    public final String channelName;
    public final int descriptionRes;
    public final int importance;
    public final int nameRes;

    /**
     * The parameter order is name resource, description resource, channel id, importance, which
     * differs from the field declaration order.
     */
    private NotificationChannelType(int nameRes, int descriptionRes, String channelName, int importance) {
        this.channelName = channelName;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.importance = importance;
    }
}
