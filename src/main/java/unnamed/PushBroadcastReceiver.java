/*
 * BroadcastReceiver shared by four kinds of target: the index picks how the broadcast is applied
 * to the stored target, and the target must be of the type that branch casts to. Each branch
 * updates its target and decides whether the broadcast counts as consumed. That decision is
 * written as IN_PARAM_CONSUMED into result extras, which only ordered broadcasts carry back along
 * the receiver chain.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ChatMessage;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenActivity;
import de.peltevia.vivendimobil.push.classes.PushChatMessageStateValue;
import de.peltevia.vivendimobil.push.classes.PushChatMessageValue;
import de.peltevia.vivendimobil.sync.classes.SyncMode;

import java.util.ArrayList;

public final class PushBroadcastReceiver extends BroadcastReceiver {

    public final int index;

    public final Object target;

    public PushBroadcastReceiver(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle resultExtras = new Bundle();
        // Starts as consumed; branches clear it when they could not handle the broadcast.
        boolean needToBeConsumed = true;
        switch (index) {
            case 0:
                int dashboardValue = MainFrmDashboard.INITIAL_VALUE;
                ((MainFrmDashboard) target).refreshContent();
                // The dashboard always refreshes but never reports the broadcast as consumed.
                needToBeConsumed = false;
                break;
            case 1:
                BaseActivity notifyActivity = (BaseActivity) target;
                // The update notification is shown only if the current screen may be left or is
                // the dashboard.
                if (notifyActivity.canLeave() || (notifyActivity instanceof MainFrmDashboard)) {
                    UpdateDownloadHelper.showUpdateNotification(context);
                } else {
                    needToBeConsumed = false;
                }
                break;
            case 2:
                NachrichtenActivity nachrichtenActivity = (NachrichtenActivity) target;
                ArrayList arrayList = nachrichtenActivity.folders;
                // Folders are resynced only once they have been loaded.
                if (arrayList != null) {
                    nachrichtenActivity.syncFolders(arrayList, SyncMode.UPDATE);
                } else {
                    needToBeConsumed = false;
                }
                break;
            default:
                ChatFragment chatFragment = (ChatFragment) target;
                // A detached fragment does not consume the broadcast. An attached one does, even
                // when the push concerns another chat or a message type other than ordinals 5 and
                // 6.
                if (chatFragment.isAdded()) {
                    switch (((MessageType) intent.getSerializableExtra("KEY_MESSAGE_TYPE")).ordinal()) {
                        case 5:
                            PushChatMessageValue pushChatMessageValue = (PushChatMessageValue) intent.getSerializableExtra("KEY_GCM_DATA");
                            ObjectDB chat = chatFragment.currentChat;
                            // Only a push for the open chat is applied, and only while the list
                            // view exists.
                            if (chat != null && pushChatMessageValue != null && pushChatMessageValue.ChatId.equals(chat.getExtId()) && chatFragment.getListView() != null) {
                                // Measured before new messages arrive: with 20 rows and row 19
                                // visible, the list is at its end and will follow the new
                                // messages; otherwise the scroll position is kept.
                                boolean atListEnd = chatFragment.getListView().getLastVisiblePosition() == chatFragment.getListView().getCount() - 1;
                                // The latest messages are appended to the chat, handed to the
                                // adapter and marked read.
                                ArrayList messages = AppServices.chatMessages.loadLatestMessages(chatFragment.currentChat.externalId);
                                chatFragment.currentChat.Messages.addAll(messages);
                                chatFragment.messageAdapter.replaceMessages(messages, true);
                                chatFragment.markMessagesRead();
                                if (atListEnd) {
                                    chatFragment.scrollToLastMessage();
                                }
                            }
                            break;
                        case 6:
                            PushChatMessageStateValue pushChatMessageStateValue = (PushChatMessageStateValue) intent.getSerializableExtra("KEY_GCM_DATA");
                            ObjectDB stateChat = chatFragment.currentChat;
                            if (stateChat != null && pushChatMessageStateValue != null && pushChatMessageStateValue.ChatId.equals(stateChat.getExtId())) {
                                // The pushed DateTime and Status are applied to every message in
                                // the adapter, not only to one message.
                                for (ChatMessage message : (MyArrayList<ChatMessage>) chatFragment.messageAdapter.items) {
                                    message.Geandert = pushChatMessageStateValue.DateTime;
                                    message.Status = pushChatMessageStateValue.Status;
                                }
                                chatFragment.messageAdapter.notifyDataSetChanged();
                                break;
                            }
                            break;
                    }
                } else {
                    needToBeConsumed = false;
                }
                break;
        }
        resultExtras.putBoolean("IN_PARAM_CONSUMED", needToBeConsumed);
        // Result extras only apply to ordered broadcasts, so they are set only then.
        if (isOrderedBroadcast()) {
            setResultExtras(resultExtras);
        }
    }
}
