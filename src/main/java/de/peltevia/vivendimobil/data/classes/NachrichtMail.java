/*
 * A mail message that can appear as a row in a chat-style list through ChatListEntry. The row text
 * is the sender, the subtext the subject and the date Datum. The icon and its tint come from
 * iIconStatus when it holds a history code, and otherwise from whether the mail was read. The
 * class also supplies the list ordering and can work out receiver ids by matching user names
 * against the recipient text.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatListEntry;
import unnamed.ViewUtils2;

public class NachrichtMail extends NachrichtBase implements ChatListEntry {
    public static final String PREFIX_GELESEN = "Gelesen:";

    private static final long serialVersionUID = -8228498343445802884L;
    public MyDateTimeSeconds Datum = new MyDateTimeSeconds();
    public Integer iChat = null;
    public Integer iAnzeige = null;
    public Integer[] iReceiverUserIds = null;
    /**
     * 0 matches none of the history codes, so the icon falls back to read or unread state.
     */
    public int iIconStatus = 0;

    public static final int CHAT_EINZEL = 0;
    public static final int CHAT_GRUPPE = 1;

    public static final int ICON_STATUS_VERLAUF_EINGANG = 10;
    public static final int ICON_STATUS_VERLAUF_AUSGANG = 11;
    public static final int ICON_STATUS_VERLAUF_WARTEND = 12;

    @Override
    public String getText() {
        return GesendetVon;
    }

    @Override
    public String getSubText() {
        return Betreff;
    }

    @Override
    public MyDateTime getDate() {
        return Datum;
    }

    @Override
    public boolean isStatusRead() {
        return EmpfangenStatus == EMPFANGEN_GELESEN;
    }

    /**
     * History codes win over read state, so an outgoing history mail shows the right arrow even
     * when read.
     */
    public int getIcon() {
        if (iIconStatus == ICON_STATUS_VERLAUF_AUSGANG)
            return R.id.icon_arrow_right;
        else if (iIconStatus == ICON_STATUS_VERLAUF_EINGANG)
            return R.id.icon_arrow_left;
        else if (iIconStatus == ICON_STATUS_VERLAUF_WARTEND)
            return R.id.icon_chat_state_pending;
        else if (EmpfangenStatus == EMPFANGEN_GELESEN)
            return R.id.icon_mail_open;
        else
            return R.id.icon_mail;
    }

    @Override
    public void setDrawable(ImageView view, Context c) {
        // Nothing happens when either the view or the context is null.
        if ((view != null) && (c != null)) {
            Drawable drawable = ViewUtils2.getIconDrawable(getIcon(), c);
            // Only the three history icons are tinted, by multiplying with green, orange or the
            // hint colour; read and unread mail icons keep their own colours.
            if (iIconStatus == ICON_STATUS_VERLAUF_AUSGANG)
                drawable.setColorFilter(ContextCompat.getColor(c, R.color.material_Green), PorterDuff.Mode.MULTIPLY);
            else if (iIconStatus == ICON_STATUS_VERLAUF_EINGANG)
                drawable.setColorFilter(ContextCompat.getColor(c, R.color.material_Orange), PorterDuff.Mode.MULTIPLY);
            else if (iIconStatus == ICON_STATUS_VERLAUF_WARTEND)
                drawable.setColorFilter(ContextCompat.getColor(c, R.color.colorHintText), PorterDuff.Mode.MULTIPLY);

            view.setImageDrawable(drawable);
        }
    }

    @Override
    public int getChatUserId() {
        return -1;
    }

    public boolean isChat() {
        return iChat != null;
    }

    public String toString() {
        return super.toString() + "', " + Datum;
    }

    @Override
    public int compare(ChatListEntry o1, ChatListEntry o2) {
        if ((o1 != null) && (o2 != null)) {
            if ((o1.getDate() != null) && (o2.getDate() != null)) {
                if (o2.getDate().afterTime(o1.getDate()))
                    return -1;
                else if (o2.getDate().beforeTime(o1.getDate()))
                    return 1;
            }
            if ((o1.getText() != null) && (o2.getText() != null))
                return o1.getText().compareTo(o2.getText());
        }
        return 0;
    }

    @Override
    public int unreadCount() {
        return 0;
    }

    /**
     * Collects the id of every user whose trimmed toString text occurs anywhere in GesendetAn,
     * ignoring case, e.g. "Team B " matches "Team A; team b". A name contained in a longer one
     * also matches. An empty list gives an empty array, which replaces any previous ids.
     */
    public void setReceiverIds(List<ChatBenutzer> cbList) {
        List<Integer> l = new ArrayList<>();
        String strGesendetAn = GesendetAn.toLowerCase();

        for (ChatBenutzer cb : cbList)
            if (strGesendetAn.contains(cb.toString().trim().toLowerCase()))
                l.add(cb.getExtId());
        iReceiverUserIds = l.toArray(new Integer[l.size()]);
    }
}
