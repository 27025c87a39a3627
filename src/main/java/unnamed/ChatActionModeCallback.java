/*
 * Drives the contextual action bar for selected chat messages. The copy item joins the text of
 * every checked message into one plain-text clip. The share item records the selection on the
 * fragment and starts a chooser activity for a result, excluding the single chat partner. Both
 * actions finish the mode, and finishing clears the adapter's selection and nulls the fragment's
 * actionMode field.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.ChatMember;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import de.peltevia.vivendimobil.data.classes.ChatMessage;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class ChatActionModeCallback implements ActionMode.Callback {

    public ChatActionModeCallback(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.chat_context_menu, menu);
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells the framework the menu was not updated here.
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int itemId = item.getItemId();
        int i = R.id.menu_copy;
        ChatFragment chatFragment = this.chatFragment;
        if (itemId == i) {
            SparseBooleanArray selectedItems = ((DaoListAdapter) chatFragment.messageAdapter).selection;
            String copiedText = "";
            // Keys are list positions in ascending order, and values may be false for unchecked
            // rows, so only true entries are copied, in list order.
            for (int i2 = 0; i2 < selectedItems.size(); i2++) {
                if (selectedItems.valueAt(i2)) {
                    ChatMessage myObject = (ChatMessage) chatFragment.getListView().getItemAtPosition(selectedItems.keyAt(i2));
                    copiedText = PathAndStringHelpers.appendTwoStrings(PathAndStringHelpers.newBuilder(copiedText), myObject.Nachricht, "\n");
                }
            }
            ClipboardManager clipboard = (ClipboardManager) chatFragment.getContext().getSystemService("clipboard");
            ClipData clip = ClipData.newPlainText("COPIED_TEXT", copiedText);
            // getSystemService can return null; then nothing is copied, but the mode still
            // finishes.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            mode.finish();
            return true;
        }
        if (itemId == R.id.menu_share) {
            // Saved before finish() runs onDestroyActionMode, which clears the adapter's
            // selection.
            chatFragment.checkedItems = ((DaoListAdapter) chatFragment.messageAdapter).selection;
            // If partner is null, the next line throws NullPointerException.
            ChatMember partner = chatFragment.currentChat.getSingleChatPartnerMember();
            ArrayList exclude = new ArrayList();
            exclude.add(partner.BenutzerId);
            Intent intent = new Intent(chatFragment.getContext(), ChooseCheckList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", 11);
            intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
            // ArrayList is Serializable, so the exclusion list travels in the intent as a
            // serializable extra.
            intent.putExtra("IN_PARAM_EXCLUDE_ELEMENTS", exclude);
            chatFragment.startActivityForCode(1001, intent);
            mode.finish();
            return true;
        }
        // Unknown items return false and leave the mode open.
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode mode) {
        ChatFragment chatFragment = this.chatFragment;
        ((DaoListAdapter) chatFragment.messageAdapter).clearSelection();
        // Nulling the field marks that no action mode is active on the fragment.
        chatFragment.actionMode = null;
    }

    public final ChatFragment chatFragment;
}
