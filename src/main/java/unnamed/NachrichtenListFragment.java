/*
 * Lists the mails and chats of one message folder, opens the chosen entry in a chat or mail view,
 * and deletes or leaves checked entries. onViewReady looks the folder up from the arguments.
 * restoreListState then rebuilds the adapter's items from that folder, filtering and sorting them.
 * collectCheckedItems changes the data, starts syncs and calls restoreListState again so the list
 * reflects the change. Pull to refresh goes through syncFolder, which hands the folder to the host
 * activity and repeats onViewReady.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Chat;
import de.peltevia.vivendimobil.data.classes.ChatMember;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.NachrichtMail;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenActivity;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenChatViewActivity;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenMailViewActivity;
import de.peltevia.vivendimobil.sync.classes.SyncMode;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;

public class NachrichtenListFragment extends SwipeRefreshSelectableListFragment {

    public NachrichtMailListAdapter adapter;
    public boolean skipWarning;
    public ChatListEntry selectedItem;
    public NachrichtOrdner folder;
    public boolean loaded;

    public NachrichtenListFragment() {
        super();
        loaded = false;
    }

    /**
     * Both Integer arguments are unboxed, so a null folderId or itemId throws a
     * NullPointerException. onViewReady reads the folder id back, and onCreateView opens the item
     * id when it is above zero.
     */
    public static NachrichtenListFragment newInstance(int parentFragmentId, String parentFragmentTag, Integer folderId, Integer itemId) {
        NachrichtenListFragment fragment = new NachrichtenListFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("IN_FRAGMENT_ID", parentFragmentId);
        arguments.putString("IN_FRAGMENT_TEXT", parentFragmentTag);
        arguments.putInt("IN_NACHRICHTEN_ORDNER", folderId.intValue());
        arguments.putInt("IN_NACHRICHTEN_ITEM_ID", itemId.intValue());
        arguments.putInt("IN_PARAM_ENABLE_TEXTFILTER", 2);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override public final boolean isItemValid(SyncResult task) {
        return true;
    }

    @Override public final void onViewReady() {
        if(!this.isAdded()) {
            return;
        }

        this.dismissDialog("", false, false);
        // The folder is looked up again on each call, so after a sync it can change or become
        // null. The click, context menu and long click listeners are wired only when it is found.
        this.folder = AppServices.diaryFilter.findByExtId(this.getArguments().getInt("IN_NACHRICHTEN_ORDNER"));
        if(this.folder != null) {
            this.getListView().setOnItemClickListener(this);
            this.registerForContextMenu(this.getListView());
            this.setupLongClickListener();
        }

        super.onViewReady();
    }

    @Override public final void restoreListState() {
        // Without a folder the adapter is neither created nor refilled, so the list keeps whatever
        // it showed before.
        if(this.folder == null) {
            super.restoreListState();
            return;
        }

        // The adapter is created once and reused; later calls only refill its items.
        if(this.adapter == null) {
            this.adapter = new NachrichtMailListAdapter(this, (BaseActivity)this.getActivity(), R.layout.nachricht_mail_item);
            this.getListView().setAdapter(this.adapter);
        }

        DaoListAdapter listAdapter = this.adapter;
        NachrichtOrdner folder = this.folder;
        // Items are cleared and rebuilt from the folder each time, so entries changed in
        // collectCheckedItems drop out here.
        listAdapter.items.clear();
        if(folder != null) {
            for(NachrichtMail mail : folder.Mails) {
                // A mail is skipped when it is null, when it is a chat, when the news module flag
                // is off, or when ModFlag is 3, the value collectCheckedItems sets on delete. With
                // the module flag off, no mail is listed at all.
                if(mail == null || mail.isChat() || !AppContext.newsModule.isFlagSet() || mail.ModFlag == 3) {
                    continue;
                }

                listAdapter.items.add(mail);
            }

            for(Chat chat : folder.Chats) {
                // Chats follow the same null, module flag and ModFlag 3 rules, using the chat
                // module flag.
                if(chat == null || !AppContext.chatModule.isFlagSet() || chat.ModFlag == 3) {
                    continue;
                }

                // chats hidden by the current user are not listed
                ChatMember member = chat.getCurrentUserMember();
                // A chat with no member record for the current user is still listed.
                if(member != null && !member.ShowChat) {
                    continue;
                }

                listAdapter.items.add(chat);
            }

            // A NachrichtMail instance serves as the comparator, so mails and chats are sorted
            // together into one order.
            Collections.sort(listAdapter.items, new NachrichtMail());
        }

        // the shown rows are rebuilt from items
        listAdapter.commitNewItem();
        super.restoreListState();
    }

    /**
     * Walks the checked positions from last to first and acts only on entries that are still
     * checked. A group chat the user administrates alone raises a confirmation dialog and stops
     * the whole pass. Synced chats are left by the user, local-only chats are deleted, and mails
     * get ModFlag 3 and are exported. After the pass, syncs start and the list is rebuilt.
     */
    @Override public final void collectCheckedItems(SparseBooleanArray checked) {
        for(int i = checked.size() - 1; i >= 0; --i) {
            if(!(checked.valueAt(i))) {
                continue;
            }

            ChatListEntry entry = (ChatListEntry)this.getListView().getItemAtPosition(checked.keyAt(i));
            if(entry == null) {
                continue;
            }

            if((entry instanceof Chat)) {
                Chat chat = (Chat)entry;
                if((chat.getCurrentUserMember() != null) && (chat.getCurrentUserMember().bAdmin) && (chat.isGroupChat()) && (ChatFactory.hasSingleAdmin(chat.Member)) && (!this.skipWarning)) {  // the admin has to confirm a warning first
                    // Returning here skips the syncs and the rebuild below. Entries at higher
                    // positions have already been changed by then, because the loop runs
                    // backwards. BarcodeScanTask receives the same checked array.
                    ChatFactory.showLastAdminDialog(((BaseActivity)this.getActivity()), new BarcodeScanTask(this, checked, 4));
                    return;
                }

                if(chat.getExtId() != null) {  // has already been synced to server
                    // Leaving keeps the chat record: ModFlag is set to 1, Austritt records the
                    // leave time, and ShowChat false keeps it out of restoreListState.
                    ChatMember me = chat.getCurrentUserMember();
                    if(me != null) {
                        chat.ModFlag = 1;
                        me.Austritt = MyDateTimeSeconds.getCurrentDateTime();
                        me.ShowChat = false;
                        AppServices.choiceSixteenth.saveRecord(chat, true);
                    }
                }
                else {  // only local data
                    // Records of SyncType.Chat keyed by the chat's externalId are deleted before
                    // the chat itself.
                    AppServices.leistungFilter.deleteByTypeAndKey(SyncType.Chat, chat.externalId);
                    AppServices.choiceSixteenth.deleteChat(chat);
                }
            }
            else if((entry instanceof NachrichtMail)) {
                NachrichtMail mail = (NachrichtMail)entry;
                // ModFlag 3 hides the mail on the next restoreListState. The record is updated
                // locally and then passed to groupAndExport.
                mail.ModFlag = 3;
                BaseDao repo = AppServices.dateRangeSeventh;
                repo.updateLocal(mail);
                repo.groupAndExport(mail, true);
            }
        }

        // Syncs for both chats and messages start even when only one kind changed, and then the
        // list is rebuilt from local data.
        SyncHelper.startPartialSync(Global.appContext, SyncType.Chat, null);
        SyncHelper.startPartialSync(Global.appContext, SyncType.Nachrichten, null);
        this.restoreListState();
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onViewReady runs right after inflation, so the folder lookup and list wiring happen
        // before the start-up item is opened below.
        this.inflateRootView(inflater, container, savedInstanceState, R.layout.base_pull_to_refresh);
        this.onViewReady();
        SwipeRefreshLayout swipeLayout = this.getSwipeLayout();
        if(swipeLayout != null) {
            swipeLayout.setEnabled(true);
        }

        this.refreshEnabled = true;
        this.setHasOptionsMenu(true);
        // The start-up item is opened only on a fresh creation with no saved state, so recreating
        // the fragment does not reopen it. adapter stays null unless restoreListState has run with
        // a folder.
        if(this.savedState == null && this.getArguments().getInt("IN_NACHRICHTEN_ITEM_ID") > 0) {
            int itemId = this.getArguments().getInt("IN_NACHRICHTEN_ITEM_ID");
            if(this.adapter != null) {
                ChatListEntry item = ((ChatListEntry)this.adapter.items.find(itemId));
                this.openItem(this.adapter.getPosition(item));  // need adapter index
            }
        }

        return this.rootView;
    }

    @Override public final void onPause() {
        if(this.getListView() != null) {
            this.savedListState = this.getListView().onSaveInstanceState();
        }

        super.onPause();
    }

    @Override public final void onItemSelected(View view, int position, long id) {
        this.setActivatedPosition(position, false);
        this.openItem(position);
    }

    @Override public final void onPullRefresh(boolean refreshing) {
        // The refreshing flag is ignored; every pull triggers a REPLACE sync of the current
        // folder.
        this.syncFolder(SyncMode.REPLACE);
    }

    /**
     * With no folder, an empty list is still passed to the host activity. The host must be a
     * NachrichtenActivity, or the cast throws a ClassCastException. onViewReady runs afterwards to
     * look the folder up again.
     */
    public void syncFolder(SyncMode mode) {
        ArrayList folders = new ArrayList();
        if(this.folder != null) {
            // For the mail history folder, a partial message sync starts first, but only when
            // export data of type Nachrichten exists.
            if(this.folder.NachrichtenTyp == NachrichtOrdner.NachrichtTyp.MAIL_HISTORY.id && ExportDataDao.hasRecordsOfType(SyncType.Nachrichten)) {
                SyncHelper.startPartialSync(this.getActivity(), SyncType.Nachrichten, new SyncResultObserver(this, false, false));
            }

            folders.add(this.folder);
        }

        ((NachrichtenActivity)((BaseActivity)this.getActivity())).syncFolders(folders, mode);
        this.onViewReady();
    }

    /**
     * A position at or beyond the adapter's count leaves selectedItem null and opens nothing. A
     * valid position becomes the only selected row before the matching view starts: chats with
     * request code 1331 and mails with 1332.
     */
    public final void openItem(int position) {
        Intent intent = null;
        this.selectedItem = null;
        int requestCode = 0;
        if(this.adapter != null && this.adapter.getCount() > position) {
            this.selectedItem = (ChatListEntry)this.getListView().getItemAtPosition(position);
            this.activatedPosition = position;
            this.adapter.clearSelection();
            this.adapter.toggleSelection(this.activatedPosition);
        }

        if(this.selectedItem != null) {
            if((this.selectedItem instanceof Chat)) {
                intent = new Intent(((BaseActivity)this.getActivity()), NachrichtenChatViewActivity.class);
                intent.putExtra("IN_CHAT_ID", ((Chat)this.selectedItem).externalId);
                intent.putExtra("IN_CHAT_TITLE", this.selectedItem.getText());
                intent.putExtra("IN_CHAT_USER_ID", this.selectedItem.getChatUserId());
                requestCode = 1331;
            }
            else if((this.selectedItem instanceof NachrichtMail)) {
                intent = new Intent(((BaseActivity)this.getActivity()), NachrichtenMailViewActivity.class);
                intent.putExtra("IN_PARAM_NACHRICHT_MAIL_ID", ((NachrichtMail)this.selectedItem).externalId);
                intent.putExtra("IN_PARAM_READONLY", this.readOnly);
                requestCode = 1332;
            }

            this.startActivityForCode(requestCode, intent);
            // Rows are redrawn after opening an item whose isStatusRead returns true.
            if(this.selectedItem.isStatusRead()) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
