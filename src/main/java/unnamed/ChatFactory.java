/*
 * Builds chat and chat-member records, finds a stored one-to-one chat with the requested
 * participants, checks the single-administrator rule and shows the last-administrator dialog.
 * toChatMembers turns picked objects into members through createChatMember, and createChat wraps
 * such a member list.
 */
package unnamed;

import android.util.SparseIntArray;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.classes.Chat;
import de.peltevia.vivendimobil.data.classes.ChatMember;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class ChatFactory
{
	/**
	 * Erstellt and Geandert share one timestamp, Guid is a fresh random UUID, and Teilnehmer is
	 * the list size, so three members give 3. The list itself is stored as Member.
	 */
	public static Chat createChat(Integer orderId, Integer userId, MyDateTimeSeconds timestamp, ArrayList<ChatMember> members)
	{
		Chat chat = new Chat();
		chat.OrdnerId = orderId;
		chat.ModFlag = 2;
		chat.Erstellt = timestamp;
		chat.Geandert = timestamp;
		chat.Guid = UUID.randomUUID().toString();
		chat.Teilnehmer = members.size();
		chat.BenutzerId = userId;
		chat.Member = members;

		chat.refreshTimeRange();

		return chat;
	}

	public static ChatMember createChatMember(Integer userId, String userName, MyDateTimeSeconds timestamp)
	{
		ChatMember member = new ChatMember();
		member.ModFlag = 2;
		member.BenutzerId = userId;
		member.BenutzerName = userName;
		member.Eintritt = timestamp;
		member.ShowChat = true;

		return member;
	}

	/**
	 * Returns the first non-group chat that contains every requested BenutzerId, skipping chats
	 * with ModFlag 3, or null when none does. Extra participants don't block a match: asking for 5
	 * and 7 finds a chat of 5, 7 and 9, because chatUser gets two keys against a size of 2.
	 */
	public static Chat findExistingChat(Integer orderId, ArrayList<ChatMember> members) {

		ArrayList<Chat> chats = AppServices.choiceSixteenth.findChatsForFolder(orderId);
		for(Chat c : chats)
		{
			if(c.isGroupChat()) continue;
			if(c.ModFlag == 3) continue;

			SparseIntArray chatUser = new SparseIntArray();

			for(ChatMember cm : c.Member)
			{
				for(ChatMember cm2 : members)
				{
					if(cm.BenutzerId.equals(cm2.BenutzerId))
					{
						chatUser.put(cm2.BenutzerId, cm.ChatId);
					}
				}
			}

			if(chatUser.size() == members.size())
			{
				return c;
			}
		}

		return null;
	}

	// validate that chat has exact one administrator
	public static boolean hasSingleAdmin(final List<ChatMember> members) {
		int noOfAdmin = 0;
		for (ChatMember cm : members) {
			if (cm.bAdmin) noOfAdmin++;
		}
		// An empty list gives false, and so does a list with two or more admins.
		return (noOfAdmin == 1);
	}

	/**
	 * A null list gives an empty result, and elements that aren't ParcelableDbObject are skipped.
	 */
	public static ArrayList<ChatMember> toChatMembers(ArrayList<?> members, MyDateTimeSeconds timestamp) {
		ArrayList<ChatMember> cmList = new ArrayList<>();
		if (members != null) {
			for(int i = 0; i < members.size(); i++){
				if(members.get(i) instanceof ParcelableDbObject)
				{
					ParcelableDbObject to = (ParcelableDbObject) members.get(i);
					ChatMember cm = createChatMember(to.getExtId(), to.name, timestamp);
					cmList.add(cm);
				}
			}
		}
		return cmList;
	}

	public static void showLastAdminDialog(BaseActivity activity, Runnable callback) {

		AlertDialog.Builder dlg = new AlertDialog.Builder(activity);
		dlg.setTitle(R.string.dialog_chat_last_admin_title);
		dlg.setMessage(R.string.dialog_chat_last_admin_msg);
		dlg.setPositiveButton(R.string.ok, new RunnableDialogClickListener(callback, 0));
		dlg.setNeutralButton(R.string.cancel, new RunnableDialogClickListener(null, 1));

		dlg.create().show();
	}
}
