/*
 * Fills a chat list with message rows and date-header rows. rebuildItems merges the shown messages
 * with new ones by Guid, sorts them, drops those with ModFlag 3, puts a Typ 1 header before each
 * new calendar day, records each position's row type in viewTypes and copies the newest message
 * into the current chat. replaceMessages rebuilds, then scrolls. getView picks a layout by Typ,
 * reuses recycled views through a ListItemHolder tag and styles each message as sent or received.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Chat;
import de.peltevia.vivendimobil.data.classes.ChatMessage;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ChatMessageListAdapter extends DaoListAdapter {

  public final ChatFragment fragment;

  /**
   * Maps each list position to its row type, 0 for a message and 1 for a date header; rebuildItems
   * rewrites it together with items so the two stay aligned.
   */
  public final SparseIntArray viewTypes = new SparseIntArray();

  public ChatMessageListAdapter(ChatFragment fragment, BaseActivity activity, int resource) {
    super(activity, resource);
    this.fragment = fragment;
  }

  @Override
  public boolean accepts(ObjectDB object, int position) {
    return true;
  }

  @Override
  public int getItemViewType(int position) {
    // Typ must be 0 or 1, since getViewTypeCount reports two types and ListView requires every
    // type to be below that count.
    return ((ChatMessage) getItem(position)).Typ;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    int type = getItemViewType(position);

    BaseActivity activity = (BaseActivity) fragment.getActivity();
    ChatFragment chatFragment = fragment;

    // Show the scroll-down button only while the end of the list is not visible
    int last = fragment.getListView().getCount() - 2;
    // Example: with 20 rows the limit is 18, so the button shows only when the last visible row is
    // before index 18 and the row being drawn is too.
    if (chatFragment.getListView().getLastVisiblePosition() < last && position < last) {
      chatFragment.scrollDownButton.show();
    } else {
      chatFragment.scrollDownButton.hide();
    }

    ListItemHolder vh;
    View v = convertView;
    // ListView hands back only a view of the same type, so a recycled view already carries a
    // holder with the right fields and is used unchanged.
    if (convertView == null) {
      LayoutInflater vi = (LayoutInflater) (activity).getSystemService(
              Context.LAYOUT_INFLATER_SERVICE);

      vh = new ListItemHolder();

      switch (type) {
        case 0: {
          convertView = vi.inflate(R.layout.nachricht_chat_item, null);
          // Setup ViewHolder
          vh.rootView = convertView.findViewById(R.id.linearLayout);
          vh.badgeView = convertView.findViewById(R.id.iv_chat_state);
          vh.titleText = (TextView) convertView.findViewById(R.id.text1);
          vh.subtitleText = (TextView) convertView.findViewById(R.id.text2);
          vh.detailText = (TextView) convertView.findViewById(R.id.text3);
        }
        break;
        case 1: {
          convertView = vi.inflate(R.layout.nachricht_chat_section_date_item, null);
          vh.titleText = (TextView) convertView.findViewById(R.id.text1);
        }
        break;
      }

      v = convertView;
      v.setTag(vh);
    }
    vh = (ListItemHolder) v.getTag();

    switch (type) {
      case 0: {
        ChatMessage chatMessage = (ChatMessage) this.getItem(position);
        if (chatMessage != null) {
          vh.titleText.setText(chatMessage.Benutzer);
          vh.subtitleText.setText(AppUtils.textToSpanned(chatMessage.Nachricht));
          vh.detailText.setText(TextFormatUtils.formatTimeOnly(chatMessage.Erstellt, false));

          // The root view's parent must be a FrameLayout for this cast; the gravity set below
          // takes effect only when the params are applied again further down.
          FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vh.rootView.getLayoutParams();

          ObjectDB obj = AppServices.hashFilter.getCurrentBenutzer();
          boolean isMe = false;
          // Without a current user every message is treated as received.
          if (obj != null && chatMessage.BenutzerId.equals(obj.getExtId())) {
            isMe = true;
          }

          View linearLayout = vh.rootView;
          // Both branches set background, all three text colours and gravity, so a recycled row
          // never keeps the styling of the message it showed before.
          if (isMe) {
            linearLayout.setBackground(ViewUtils2.getIconDrawable(R.id.icon_chat_bubble, getContext()));
            vh.titleText.setTextColor(fragment.getResources().getColor(R.color.chat_bubble_send_text));
            vh.subtitleText.setTextColor(fragment.getResources().getColor(R.color.chat_bubble_send_text));
            vh.detailText.setTextColor(fragment.getResources().getColor(R.color.chat_bubble_send_text));
            layoutParams.gravity = Gravity.RIGHT;
          } else {
            linearLayout.setBackground(ViewUtils2.getIconDrawable(R.id.icon_chat_bubble_rotated, getContext()));
            vh.titleText.setTextColor(fragment.getResources().getColor(R.color.chat_bubble_received_text));
            vh.subtitleText.setTextColor(fragment.getResources().getColor(R.color.chat_bubble_received_text));
            vh.detailText.setTextColor(fragment.getResources().getColor(R.color.chat_bubble_received_text));
            layoutParams.gravity = Gravity.LEFT;
          }

          Chat chat = fragment.currentChat;
          if (chat != null && chat.isGroupChat()) {
            vh.titleText.setVisibility(View.VISIBLE);
          } else {
            vh.titleText.setVisibility(View.GONE);
          }

          Drawable stateIcon = null;
          // Status icons appear only on own messages: in a one-to-one chat statuses 1 to 4 pick
          // pending, sent, received or read, and in a group chat only status 1 gets the pending
          // icon; any other status leaves no icon.
          if (isMe) {
            int state = chatMessage.Status;
            Chat chatNow = fragment.currentChat;

            if (chatNow != null) {
              if (!chatNow.isGroupChat()) {
                switch (state) {
                  case 1:
                    stateIcon = ViewUtils2.getIconDrawable(R.id.icon_chat_state_pending, getContext());
                    break;
                  case 2:
                    stateIcon = ViewUtils2.getIconDrawable(R.id.icon_chat_state_send, getContext());
                    break;
                  case 3:
                    stateIcon = ViewUtils2.getIconDrawable(R.id.icon_chat_state_received, getContext());
                    break;
                  case 4:
                    stateIcon = ViewUtils2.getIconDrawable(R.id.icon_chat_state_read, getContext());
                    break;
                }
              } else if (fragment.currentChat.isGroupChat() && state == 1) {
                stateIcon = ViewUtils2.getIconDrawable(R.id.icon_chat_state_pending, getContext());

              }
            }
          }

          // Hiding the badge when there is no icon clears one left over from a previous use of a
          // recycled row.
          if (stateIcon != null) {
            vh.badgeView.setVisibility(View.VISIBLE);
            vh.badgeView.setImageDrawable(stateIcon);
          } else {
            vh.badgeView.setVisibility(View.GONE);
          }

          vh.rootView.setLayoutParams(layoutParams);
        }
        break;
      }
      default: {
        ChatMessage merkmal = (ChatMessage) this.getItem(position);

        vh.titleText.setText(TextFormatUtils.formatDate(merkmal.Erstellt));

      }
      break;
    }

    applySelectionStyle(position, -1, 0, v);

    return v;

  } // getView

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  public final void replaceMessages(ArrayList<ChatMessage> list, boolean atEnd) {
    int oldSize = items.size();

    setNotifyOnChange(false);

    rebuildItems(list);

    commitNewItem();

    fragment.dismissDialog("", false, false);

    if (atEnd) {
      fragment.scrollToLastMessage();
    } else {
      int newSize = items.size();
      // Example: 30 rows before and 45 after gives 15, so index 15 goes to the top; if all 15 new
      // rows were inserted in front, that is the row that was first before.
      int scrollto = newSize - oldSize;
      // setSelection fuhrt dazu, dass das letzte Element der Liste sich an dieser Position befindet (oben)
      fragment.getListView().setSelection(scrollto);
    }
  }

  public final void rebuildItems(List<ChatMessage> objects) {

    ChatMessage last = null;
    MyDateTime compareTime = null;

    // Keyed by Guid, so a message passed in replaces an already shown one with the same Guid and
    // duplicates collapse to one entry.
    HashMap<Object, ChatMessage> tempList = new HashMap<>();

    // Bereits hinzugefügte Chatnachrichten in temporäre Liste übernehmen.
    for (int i = 0; i < viewTypes.size(); i++) {
      // Relies on viewTypes holding a type under each key 0 to n-1, as stored by the previous
      // rebuild; only message rows are carried over, and header rows are rebuilt below.
      int key = viewTypes.get(i);

      if (key == 0) {
        ChatMessage msg = (ChatMessage) items.get(i);
        tempList.put(msg.Guid, msg);
      }
    }

    // Liste komplett leeren und Typinformationen löschen.
    items.clear();
    viewTypes.clear();

    // Übergebene Chatnachrichten (aktuelle/Anhang) in temporäre Liste übernehmen.
    for (ChatMessage object : objects) {
      tempList.put(object.Guid, object);
    }

    List<ChatMessage> temp = new ArrayList<>();
    // HashMap order is arbitrary, so the sort below is what gives the list its order.
    temp.addAll(tempList.values());

    // Liste nach Datum sortieren
    Collections.sort(temp, new ChatMessage());

    for (ChatMessage chatMessage : temp) {
      // Messages with ModFlag 3 are left out completely: they get no row, do not become the last
      // message and do not cause a header.
      if (chatMessage.ModFlag == 3)
        continue;

      last = chatMessage;

      MyDateTimeSeconds cmpDateTime = new MyDateTimeSeconds();
      cmpDateTime.setDate(chatMessage.Erstellt.Year, chatMessage.Erstellt.Month, chatMessage.Erstellt.Day);

      // Example: messages on day A, day A and day B give header, message, message, header,
      // message, stored in viewTypes as 1, 0, 0, 1, 0.
      if (compareTime == null || compareTime.Year != chatMessage.Erstellt.Year ||
              compareTime.Month != chatMessage.Erstellt.Month || compareTime.Day != chatMessage.Erstellt.Day) {

        // aktuelle Zeit, Stunde, Minute auf 0 setzen
        MyDateTimeSeconds tempDate = new MyDateTimeSeconds();
        tempDate.setDate(chatMessage.Erstellt.Year, chatMessage.Erstellt.Month, chatMessage.Erstellt.Day);

        ChatMessage agshDate = new ChatMessage();
        agshDate.Typ = 1;
        agshDate.Erstellt = tempDate;
        agshDate.externalId = -1;

        items.add(agshDate);
        viewTypes.put(items.size() - 1, 1);

        compareTime = cmpDateTime;
      }

      items.add(chatMessage);

      viewTypes.put(items.size() - 1, 0);
    }

    // ChatTabelle updaten
    if (last != null && !TextUtils.isEmpty(last.Nachricht) && !TextUtils.isEmpty(last.Benutzer)) {
      Chat chat = fragment.currentChat;
      chat.LastMessage = last.Nachricht;
      chat.LastSender = last.Benutzer;
      chat.Geandert = last.Erstellt;

      AppServices.choiceSixteenth.updateLocal(chat);
    }
  }
}
