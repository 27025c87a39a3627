/*
 * Represents a chat conversation with its members and messages and serves as an entry in a chat
 * list. Title, partner id and icon depend on whether it is a group chat and on the current user
 * from AppServices.hashFilter, whose ext id separates the own member from the partner. Unread
 * counts come from a raw query on the message DAO each time they are requested. refreshTimeRange
 * sets the inherited date range used for loading messages.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.PathAndStringHelpers;
import unnamed.AppStateStore;

import android.content.Context;
import unnamed.AppServices;
import android.text.TextUtils;
import android.widget.ImageView;

import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ChatListEntry;
import unnamed.ChatMessageDao;
import unnamed.FilterDefaults;
import unnamed.PathBuilders;
import unnamed.BaseDao;
import unnamed.ViewUtils2;

public class Chat extends Zeitraum implements ChatListEntry {
    // nachrichten tage - standard
    public static final int TIMERANGE_CHAT = -45;
    // nachrichten tage - sicherheits sync
    public static final int TIMERANGE_RELOAD = -7;
    private static final long serialVersionUID = 4962070810764027674L;
    public Integer OrdnerId = null;
    public String Guid = "";
    public String Bezeichnung = "";
    public Integer BenutzerId = null;
    public int Teilnehmer = 0;
    public MyDateTimeSeconds Erstellt = new MyDateTimeSeconds();
    public MyDateTimeSeconds Geandert = new MyDateTimeSeconds();
    public String LastMessage = "";
    public String LastSender = "";
    public MyDateTimeSeconds LetzterSync = new MyDateTimeSeconds();
    public boolean GruppenChat;
    public List<ChatMember> Member = new ArrayList<>();
    public List<ChatMessage> Messages = new ArrayList<>();

    public Chat() {
    }

    @Override
    public int compare(ChatListEntry o1, ChatListEntry o2) {
        if (o1 == null || o2 == null) {
            return 0;
        }
        if (o1.getDate() != null && o2.getDate() != null) {
            if (o2.getDate().afterTime(o1.getDate())) {
                return -1;
            } else if (o2.getDate().beforeTime(o1.getDate())) {
                return 1;
            }
        }
        if (o1.getText() != null && o2.getText() != null) {
            return o1.getText().compareTo(o2.getText());
        }
        return 0;
    }

    public String getChatTitle() {
        return this.isGroupChat() ? this.Bezeichnung : this.getSingleChatPartnerName();
    }

    @Override
    public int getChatUserId() {
        // -1 means there is no single partner: a group chat, a chat without another member, or no
        // current user.
        return isGroupChat() ? -1 : getSingleChatPartnerMember() != null ? getSingleChatPartnerMember().BenutzerId : -1;
    }

    public ChatMember getCurrentUserMember() {
        AppStateStore loaderLithium = AppServices.hashFilter;
        if (loaderLithium.getCurrentBenutzer() != null) {
            Integer currentExtId = loaderLithium.getCurrentBenutzer().getExtId();
            Iterator<ChatMember> memberIterator = Member.iterator();
            while (memberIterator.hasNext()) {
                ChatMember next = memberIterator.next();
                // Returns the member whose id equals the current user's ext id, or null when there
                // is no current user or no such member.
                if (next.BenutzerId.equals(currentExtId)) {
                    return next;
                }
            }
        }
        return null;
    }

    @Override
    public MyDateTime getDate() {
        return this.Geandert;
    }

    public int getIcon() {
        return isGroupChat() ? R.id.icon_groupchat : R.id.icon_chat;
    }

    public String getLastMessageText() {
        String text = LastMessage;
        // Only group chats with both sender and text set get the prefix, as in "Sender - text";
        // all others return the bare message.
        return isGroupChat() && !TextUtils.isEmpty(LastSender) && !TextUtils.isEmpty(LastMessage) ? LastSender + " - " + text : text;
    }

    public ChatMember getSingleChatPartnerMember() {
        AppStateStore loaderLithium = AppServices.hashFilter;
        if (loaderLithium.getCurrentBenutzer() != null) {
            Integer currentExtId = loaderLithium.getCurrentBenutzer().getExtId();
            Iterator<ChatMember> memberIterator = Member.iterator();
            while (memberIterator.hasNext()) {
                ChatMember next = memberIterator.next();
                // The partner is the first member whose id differs from the current user's; in a
                // group chat that is just the first other member.
                if (!next.BenutzerId.equals(currentExtId)) {
                    return next;
                }
            }
        }
        return null;
    }

    public String getSingleChatPartnerName() {
        ChatMember chatMember = getSingleChatPartnerMember();
        return chatMember != null ? chatMember.BenutzerName : "";
    }

    @Override
    public String getSubText() {
        return getLastMessageText();
    }

    @Override
    public String getText() {
        return getChatTitle();
    }

    public boolean isGroupChat() {
        return this.GruppenChat;
    }

    @Override
    public boolean isStatusRead() {
        // Runs the unread query on every call.
        return this.unreadCount() == 0;
    }

    public void refreshTimeRange() {
        // AbDatum becomes the earlier of the cutoff and Erstellt: with today starting at day D,
        // the cutoff is D-45, so a chat created on D-10 gets D-45 and one created on D-100 gets
        // D-100. BisDatum is set to now.
        MyDateTime dateTime = MyDateTime.getTagesBeginn(MyDateTime.getCurrentDateTime());
        dateTime.addDays(TIMERANGE_CHAT);
        if (this.Erstellt.after(dateTime)) {
            this.AbDatum = dateTime;
        } else {
            this.AbDatum = new MyDateTime(this.Erstellt);
        }
        this.BisDatum = MyDateTime.getCurrentDateTime();
    }

    @Override
    public void setDrawable(ImageView imageView, Context ctx) {
        if (imageView == null || ctx == null) {
            return;
        }
        // The generic icon is set first and stays unless findById returns a Benutzer for
        // getChatUserId, which is -1 for group chats.
        imageView.setImageDrawable(ViewUtils2.getIconDrawable(this.getIcon(), ctx));
        BaseDao loaderGanzerZeitraum = AppServices.choiceThird;
        Benutzer chatBenutzer = (Benutzer) loaderGanzerZeitraum.dao.findById(this.getChatUserId());
        if (chatBenutzer != null) {
            // Clears the generic icon before the account icon is applied.
            imageView.setImageResource(R.drawable.empty);
            ViewUtils2.setAccountIcon(chatBenutzer, imageView, R.id.icon_chat, ctx);
        }
    }

    @Override
    public String toString() {
        return this.getText() + "', " + this.getSubText() + "', " + this.getDate();
    }

    @Override
    public int unreadCount() {
        ObjectDB currentBenutzer = AppServices.hashFilter.getCurrentBenutzer();
        if (currentBenutzer != null) {
            ChatMessageDao chatMessageDao = AppServices.pagingFilter;
            // Counts messages in this chat from other senders whose eigener_status is below 4; the
            // chat's externalId, the current user's id and "4" are passed as string arguments.
            return chatMessageDao.queryRaw("chat_id=? AND benutzer_id<>? AND eigener_status<?",
                    new String[]{this.externalId + "", PathAndStringHelpers.concatValue(currentBenutzer.getExtId(), ""), "4"}).size();
        }
        return 0;
    }
}
