/*
 * Defines a chat list entry: two display texts, icon setup on an ImageView, an unread count, a
 * date, a chat user id and a read flag. As a Comparator over entries, it can also order two of
 * them.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import java.util.Comparator;

public interface ChatListEntry extends Comparator<ChatListEntry> {
    String getSubText();

    String getText();

    void setDrawable(ImageView imageView, Context context);

    int unreadCount();

    MyDateTime getDate();

    int getChatUserId();

    boolean isStatusRead();
}
