/*
 * Edits a chat's description and member list. onCreateView reads the chat id, loads the chat,
 * starts a sync page and wires the views, then calls onViewReady, which reloads the chat or builds
 * a new group chat when there is no id. restoreListState fills the member adapter through
 * filterActiveMembers and keeps a one-time snapshot. onSaveClick compares the description and that
 * snapshot against the current state to decide whether to save. Members are added through a picker
 * started with request 1002 and merged in onChildResult. Admin and removal changes go through the
 * context menu and stay in memory until saved.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.Chat;
import de.peltevia.vivendimobil.data.classes.ChatMember;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.MyEditText;
import de.peltevia.vivendimobil.sync.classes.SyncMode;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatInfoEditFragment extends SelectableListFragment {
    public MyEditText descriptionEdit;
    public LinearLayout addMemberButton;
    /**
     * Null means onViewReady creates a new chat instead of loading one.
     */
    public Integer chatId;
    public Chat chat;
    public ChatMemberListAdapter memberAdapter;
    /**
     * True only for a chat built in onViewReady; it hides the leave option on the user's own row.
     */
    public boolean newChat = false;
    /**
     * Active members captured once, when the adapter is first created; onSaveClick treats
     * differences from it as changes.
     */
    public MyArrayList memberSnapshot;
    /**
     * When true, removing yourself as the last admin skips the confirmation dialog and goes
     * straight through.
     */
    public boolean confirmShown;

    @Override
    public final boolean isItemValid(SyncResult syncResult) {
        return true;
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // 1002 is the request started in onMenuItemSelected.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            // Picked users become members stamped with the current time.
            ArrayList arrayList = ChatFactory.toChatMembers(data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS"), MyDateTimeSeconds.getCurrentDateTime());
            // Each picked user who is already in the chat is taken out of the incoming list so
            // they aren't added twice. If that existing member had left (non-empty Austritt), it
            // takes over the incoming exit, admin, visibility and entry values, which brings it
            // back into the chat. index-- keeps the loop on the element that moved into the
            // removed slot.
            for (ChatMember chatMember : this.chat.Member) {
                for (int index = 0; index < arrayList.size(); index++) {
                    if (chatMember.BenutzerId.equals(((ChatMember) arrayList.get(index)).BenutzerId)) {
                        if (!MyDateTime.isNullOrEmpty(chatMember.Austritt)) {
                            chatMember.Austritt = ((ChatMember) arrayList.get(index)).Austritt;
                            chatMember.bAdmin = ((ChatMember) arrayList.get(index)).bAdmin;
                            chatMember.ShowChat = ((ChatMember) arrayList.get(index)).ShowChat;
                            chatMember.Eintritt = ((ChatMember) arrayList.get(index)).Eintritt;
                        }
                        arrayList.remove(index);
                        index--;
                    }
                }
            }
            // What is left are users never seen in this chat; they are appended.
            this.chat.Member.addAll(arrayList);
            ChatMemberListAdapter chatMemberListAdapter = this.memberAdapter;
            List<ChatMember> list = this.chat.Member;
            // The adapter is rebuilt from active members only, which also refreshes the member
            // counter.
            chatMemberListAdapter.items.clear();
            chatMemberListAdapter.items.addAll(chatMemberListAdapter.fragment.filterActiveMembers(list));
            chatMemberListAdapter.commitNewItem();
        }
    }

    @Override
    public final void onMenuItemSelected(int itemId) {
        if (itemId == R.id.nachrichten_chat_add) {
            // Users already shown are passed as exclusions so the picker won't offer them again.
            ArrayList arrayList = new ArrayList<>();
            Iterator iterator = this.memberAdapter.items.iterator();
            while (iterator.hasNext()) {
                arrayList.add(((ChatMember) iterator.next()).BenutzerId);
            }
            Intent intent = new Intent((BaseActivity) getActivity(), ChooseCheckList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", 11);
            intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
            intent.putExtra("IN_PARAM_EXCLUDE_ELEMENTS", arrayList);
            startActivityForCode(1002, intent);
        }
    }

    @Override
    public final void onSaveClick(View view) {
        // A user who isn't a member of the chat can't save anything; the screen just closes.
        if (this.chat.getCurrentUserMember() == null) {
            ((BaseActivity) getActivity()).finish();
            return;
        }
        // With an unchanged description, only save when the member list or admin flags changed
        boolean descriptionUnchanged = this.descriptionEdit == null || this.chat == null
                || this.descriptionEdit.getText().toString().equals(this.chat.Bezeichnung);
        if (descriptionUnchanged) {
            List list = this.memberAdapter.items;
            MyArrayList myArrayList = this.memberSnapshot;
            boolean membersChanged;
            // A different member count alone counts as a change.
            if (myArrayList.size() != list.size()) {
                membersChanged = true;
            } else {
                // For each snapshot member, the flag is true if some current item has the same
                // BenutzerId and the same bAdmin. For example, snapshot [A admin, B] against
                // current [A, B] with A no longer admin leaves A false, so the members count as
                // changed.
                ArrayList<Boolean> arrayList = new ArrayList<>();
                for (int index = 0; index < myArrayList.size(); index++) {
                    arrayList.add(Boolean.FALSE);
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ChatMember chatMember = (ChatMember) iterator.next();
                        if (((ChatMember) myArrayList.get(index)).BenutzerId.equals(chatMember.BenutzerId) && ((ChatMember) myArrayList.get(index)).bAdmin == chatMember.bAdmin) {
                            arrayList.set(index, Boolean.TRUE);
                        }
                    }
                }
                boolean allMatched = true;
                // Two empty lists of equal size keep allMatched true, so nothing is saved.
                if (arrayList.size() > 0) {
                    for (Boolean bool : arrayList) {
                        allMatched &= bool.booleanValue();
                    }
                }
                membersChanged = !allMatched;
            }
            if (!membersChanged) {
                ((BaseActivity) getActivity()).finish();
                return;
            }
        }
        // Members who left and have no externalId are dropped outright. Those with an externalId
        // keep their Austritt and are saved with it. index-- compensates for the removal.
        for (int index = 0; index < this.chat.Member.size(); index++) {
            ChatMember chatMember2 = this.chat.Member.get(index);
            if (chatMember2.externalId == null && !MyDateTime.isNullOrEmpty(chatMember2.Austritt)) {
                this.chat.Member.remove(index);
                index--;
            }
        }
        this.chat.Bezeichnung = this.descriptionEdit.getText().toString();
        // Teilnehmer is the number of active members shown, not the size of chat.Member.
        this.chat.Teilnehmer = this.memberAdapter.items.size();
        Chat chat3 = this.chat;
        // ModFlag 0 becomes 1. Any other value, such as the 3 that filterActiveMembers treats as
        // removed, is left as it is.
        if (chat3.ModFlag == 0) {
            chat3.ModFlag = 1;
        }
        // The record is saved before the chat sync starts, so the sync sees the new state. The
        // updated chat is then returned as the activity result.
        AppServices.chatRepository.saveRecord(chat3, true);
        SyncHelper.startPartialSync((BaseActivity) getActivity(), SyncType.Chat, null);
        Intent intent = new Intent();
        intent.putExtra("OUT_PARAM_CHAT", this.chat);
        ((BaseActivity) getActivity()).setActivityResult(Activity.RESULT_OK, intent);
        ((BaseActivity) getActivity()).finish();
    }

    @Override
    public final void onViewReady() {
        Integer chatId = this.chatId;
        if (chatId != null) {
            this.chat = AppServices.chatRepository.loadChat(chatId);
        } else {
            // New chat: the current user comes first as an admin member, followed by whatever
            // toChatMembers gives for no input. It is filed in that user's CHAT folder, with an
            // empty title, as a group chat.
            MyDateTimeSeconds currentDateTime = MyDateTimeSeconds.getCurrentDateTime();
            ArrayList arrayList = new ArrayList<>();
            Benutzer currentBenutzer = AppServices.hashFilter.getCurrentBenutzer();
            ChatMember chatMemberCreateChatMember = ChatFactory.createChatMember(currentBenutzer.getExtId(), currentBenutzer.toVornameName(), currentDateTime);
            chatMemberCreateChatMember.bAdmin = true;
            arrayList.add(chatMemberCreateChatMember);
            arrayList.addAll(ChatFactory.toChatMembers(null, currentDateTime));
            ObjectDB currentBenutzer2 = AppServices.hashFilter.getCurrentBenutzer();
            Chat chatCreateChat = ChatFactory.createChat(AppServices.folderRepository.findByBenutzerAndTyp(currentBenutzer2.getExtId(), NachrichtOrdner.NachrichtTyp.CHAT).externalId, currentBenutzer2.getExtId(), currentDateTime, arrayList);
            chatCreateChat.Bezeichnung = "";
            chatCreateChat.GruppenChat = true;
            this.chat = chatCreateChat;
            this.newChat = true;
        }
        Chat chat2 = this.chat;
        if (chat2 != null) {
            this.descriptionEdit.setText(chat2.Bezeichnung);
            // Places the cursor after the existing text.
            this.descriptionEdit.setSelection(this.descriptionEdit.length());
            registerForContextMenu(getListView());
            ChatMember currentUserMember = this.chat.getCurrentUserMember();
            // Only an admin may edit the description or add members; a non-member may do neither.
            if (currentUserMember != null) {
                this.descriptionEdit.setEnabled(this.chat.getCurrentUserMember().bAdmin);
                if (this.chat.getCurrentUserMember().bAdmin) {
                    this.addMemberButton.setVisibility(View.VISIBLE);
                } else {
                    this.addMemberButton.setVisibility(View.GONE);
                }
            } else {
                this.descriptionEdit.setEnabled(false);
                this.addMemberButton.setVisibility(View.GONE);
            }
        }
        super.onViewReady();
    }

    @Override
    public final void restoreListState() {
        Chat chat = this.chat;
        if (chat != null && chat.Member != null) {
            // The adapter and the snapshot are created only once, so later restores refresh the
            // list without moving the baseline used by onSaveClick.
            if (this.memberAdapter == null) {
                this.chat.getCurrentUserMember();
                this.memberAdapter = new ChatMemberListAdapter(this, (BaseActivity) getActivity(), R.layout.nachricht_chat_item);
                getListView().setAdapter(this.memberAdapter);
                this.memberSnapshot = filterActiveMembers(this.chat.Member);
            }
            ChatMemberListAdapter chatMemberListAdapter = this.memberAdapter;
            List<ChatMember> list = this.chat.Member;
            chatMemberListAdapter.items.clear();
            chatMemberListAdapter.items.addAll(chatMemberListAdapter.fragment.filterActiveMembers(list));
            chatMemberListAdapter.commitNewItem();
        }
        super.restoreListState();
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        // The member is the one under the long-pressed row, taken from the context menu position.
        ChatMember chatMember = (ChatMember) this.memberAdapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
        if (chatMember != null) {
            int itemId = item.getItemId();
            if (itemId == R.id.menu_admin) {
                // The admin toggle only changes the in-memory member; it is stored when
                // onSaveClick saves.
                chatMember.bAdmin = !chatMember.bAdmin;
                this.memberAdapter.notifyDataSetChanged();
                return true;
            }
            if (itemId == R.id.menu_delete) {
                // Removing yourself while you are the only admin first shows a dialog, unless
                // confirmShown is already set. The dialog's callback gets this fragment and the
                // menu item.
                if (chatMember.equals(this.chat.getCurrentUserMember()) && chatMember.bAdmin && ChatFactory.hasSingleAdmin(this.memberAdapter.items) && !this.confirmShown) {
                    ChatFactory.showLastAdminDialog((BaseActivity) getActivity(), new BarcodeScanTask(this, item, 5));
                    return true;
                }
                // Removal sets the exit time to now, clears admin and takes the member off the
                // adapter list.
                chatMember.Austritt = MyDateTimeSeconds.getCurrentDateTime();
                chatMember.bAdmin = false;
                this.memberAdapter.remove(chatMember);
                this.memberAdapter.notifyDataSetChanged();
                return true;
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        ((BaseActivity) getActivity()).getMenuInflater().inflate(R.menu.list_chatmember_context_menu, menu);
        ChatMember chatMember = (ChatMember) this.memberAdapter.getItem(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
        if (chatMember != null) {
            MenuItem menuItemFindItem = menu.findItem(R.id.menu_admin);
            MenuItem menuItemFindItem2 = menu.findItem(R.id.menu_delete);
            // Users outside the chat get neither action.
            if (this.chat.getCurrentUserMember() == null) {
                menuItemFindItem.setVisible(false);
                menuItemFindItem2.setVisible(false);
                return;
            }
            // An admin looking at another member gets a matching add or remove admin title and a
            // remove title with that member's name. A non-admin gets no actions on other members.
            if (this.chat.getCurrentUserMember().bAdmin && !chatMember.BenutzerId.equals(this.chat.getCurrentUserMember().BenutzerId)) {
                if (chatMember.bAdmin) {
                    menuItemFindItem.setTitle(R.string.menu_groupchat_remove_admin);
                } else {
                    menuItemFindItem.setTitle(R.string.menu_groupchat_add_admin);
                }
                menuItemFindItem2.setTitle(getString(R.string.menu_groupchat_remove_member, chatMember.BenutzerName));
            } else if (!chatMember.BenutzerId.equals(this.chat.getCurrentUserMember().BenutzerId)) {
                menuItemFindItem.setVisible(false);
                menuItemFindItem2.setVisible(false);
            }
            // On your own row the admin toggle is hidden and delete becomes leave, except in a
            // chat that hasn't been saved yet.
            if (chatMember.BenutzerId.equals(this.chat.getCurrentUserMember().BenutzerId)) {
                menuItemFindItem.setVisible(false);
                if (this.newChat) {
                    menuItemFindItem2.setVisible(false);
                } else {
                    menuItemFindItem2.setTitle(R.string.menu_groupchat_leave_chat);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateRootView(inflater, container, savedInstanceState, R.layout.nachricht_chat_info_edit);
        // The id comes from the arguments. The chat loaded here is loaded again in onViewReady
        // whenever the id is not null.
        Integer chatId = (Integer) getArguments().getSerializable("IN_CHAT_ID");
        this.chatId = chatId;
        this.chat = AppServices.chatRepository.loadChat(chatId);
        ObjectDB currentBenutzer = AppServices.hashFilter.getCurrentBenutzer();
        ObjectDB byBenutzerAndType = AppServices.folderRepository.findByBenutzerAndTyp(currentBenutzer.getExtId(), NachrichtOrdner.NachrichtTyp.CHAT);
        ObjectDB objectDB = this.chat;
        // The sync page is only attached for a chat whose external id is present and positive.
        if (objectDB != null && objectDB.getExtId() != null && this.chat.getExtId().intValue() > 0) {
            attachPage(new ChatSyncTask(SyncLogTrigger.AD_HOC_GET, byBenutzerAndType.externalId, currentBenutzer.getExtId(), this.chat.getExtId(), SyncMode.UPDATE, false), false);
        }
        this.descriptionEdit = (MyEditText) this.rootView.findViewById(R.id.nachrichten_chat_description);
        LinearLayout linearLayout = (LinearLayout) this.rootView.findViewById(R.id.nachrichten_chat_add);
        this.addMemberButton = linearLayout;
        linearLayout.setOnClickListener(this.backClickListener);
        ((ImageView) this.rootView.findViewById(R.id.nachrichten_chat_add_icon)).setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_add, (BaseActivity) getActivity()));
        setupBottomBar(-1, R.string.save, R.layout.bottom_bar);
        // onViewReady is called here directly, after the views it uses have been bound.
        onViewReady();
        return this.rootView;
    }

    @Override
    public final void onItemSelected(View view, int position, long id) {
        // A tap activates the row and opens its context menu, so every per-member action goes
        // through that menu.
        setActivatedPosition(position, false);
        getListView().showContextMenuForChild(view);
    }

    /**
     * Keeps members whose ModFlag isn't 3 and whose Austritt is null or equal by date to a new
     * MyDateTime. As a side effect, every call writes the resulting count into the member counter
     * field.
     */
    public final MyArrayList filterActiveMembers(List list) {
        MyArrayList myArrayList = new MyArrayList();
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ChatMember chatMember = (ChatMember) iterator.next();
                if (chatMember.ModFlag != 3 && (chatMember.Austritt == null || chatMember.Austritt.equalsDate(new MyDateTime()))) {
                    myArrayList.add(chatMember);
                }
            }
        }
        setFieldText(R.id.nachrichten_chat_member_counter, String.format("%d", Integer.valueOf(myArrayList.size())));
        return myArrayList;
    }
}
