/*
 * Imports a downloaded ChatSet into the local database inside one transaction opened on
 * VivendimobilDatabase and closed by PathAndRequestHelpers.commitTransaction. process stamps
 * ordnerId onto the set and every chat. It updates the matching folder's sync dates unless
 * ordnerRefId is set, and can delete stale local copies of the incoming chats. It then either
 * clears each chat's sync marker or links the chat and its members to stored records, and saves
 * each chat. The four public fields must be set before process is called.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.classes.Chat;
import de.peltevia.vivendimobil.data.classes.ChatMember;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.ChatSet;

import java.util.ArrayList;
import java.util.Objects;

public final class ChatSetSync extends SyncImportHandler {
    /**
     * Folder id written onto the set and each chat, and also used as the ext id when looking up
     * the NachrichtOrdner. It must be non-null whenever purgeStale is true or resetSync is false,
     * because those paths dereference chatSet.OrdnerId.
     */
    public Integer ordnerId;
    /**
     * Only tested for null: any non-null value skips the folder date update.
     */
    public Integer ordnerRefId;
    /**
     * When true, each chat's LetzterSync is cleared and no stored record or member is looked up.
     */
    public boolean resetSync;
    /**
     * When true, stored chats matching incoming ext ids are deleted together with their dependent
     * rows before saving.
     */
    public boolean purgeStale;

    @Override
    public final void process(Object obj) {
        ChatSet chatSet = (ChatSet) obj;
        Integer ordnerId = this.ordnerId;
        // A null set or a null Chats array returns before a transaction is opened, so nothing is
        // saved or counted.
        if (chatSet == null || chatSet.Chats == null) {
            return;
        }
        VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
        chatSet.OrdnerId = ordnerId;
        for (Chat chat : chatSet.Chats) {
            chat.OrdnerId = ordnerId;
            chat.refreshTimeRange();
        }
        // The folder is found by ext id equal to ordnerId, and a missing folder is skipped
        // silently. BisDatum receives the set's LetzterSync, not a separate end date.
        if (this.ordnerRefId == null) {
            NachrichtOrdnerDao nachrichtOrdnerDao = AppServices.diaryFilter;
            NachrichtOrdner findByExtId = nachrichtOrdnerDao.findByExtId(ordnerId);
            if (findByExtId != null) {
                findByExtId.LetzterSync = chatSet.LetzterSync;
                findByExtId.AbDatum = chatSet.AbDatum;
                findByExtId.BisDatum = chatSet.LetzterSync;
                nachrichtOrdnerDao.updateLocal(findByExtId);
            }
        }
        TypedDao typedDao = AppServices.choiceSixteenth;
        boolean resetSync = this.resetSync;
        boolean purgeStale = this.purgeStale;
        Chat[] chatArr = chatSet.Chats;
        if (chatArr != null) {
            if (purgeStale) {
                // Delete local copies of incoming chats together with their dependent rows
                AbstractGenericDao chatDao = DaoHolderMain.chatDao;
                // The query selects every stored chat in this folder and maps column 0 (the local
                // id) to column 1 (the ext id).
                String[] ordnerArgs = new String[]{chatSet.OrdnerId.toString()};
                SparseIntArray idToExtId = new SparseIntArray();
                Cursor cursor = null;
                try {
                    cursor = chatDao.getDatabase().query("chat", AbstractGenericDao.COLUMNS_ID_FIRST, "ordner_id=?", ordnerArgs, null, null, null);
                    if (cursor != null && cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            try {
                                // A row that fails to convert is logged and skipped, and the loop
                                // still advances. If a local id repeats, the later row overwrites
                                // the earlier one.
                                idToExtId.put(cursor.getInt(0), cursor.getInt(1));
                            } catch (Exception e) {
                                Log.e(chatDao.getClass().getSimpleName(), "Exception beim Konvertieren des Cursors zur Entity f\u00fcr Chat", e);
                            }
                            cursor.moveToNext();
                        }
                    }
                } finally {
                    // The finally block closes the cursor even when the query or the iteration
                    // throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Each incoming chat is compared with every mapped row. For example, with the map
                // {5→42} and an incoming ext id of 42, the rows keyed "5" are deleted from the
                // member DAO, the message DAO and the chat table. An incoming chat with a null ext
                // id never matches, because the comparison is against a boxed Integer.
                for (Chat localChat : chatSet.Chats) {
                    for (int index = 0; index < idToExtId.size(); index++) {
                        if (Objects.equals(localChat.getExtId(), Integer.valueOf(idToExtId.valueAt(index)))) {
                            String chatId = Integer.valueOf(idToExtId.keyAt(index)).toString();
                            AppServices.choiceSeventeenth.dao.deleteWhere("chat_id=?", new String[]{chatId});
                            AppServices.chatMessageDao.dao.deleteWhere("chat_id=?", new String[]{chatId});
                            typedDao.dao.deleteWhere("_id=?", new String[]{chatId});
                        }
                    }
                }
            }
            for (Chat chat2 : chatSet.Chats) {
                // With resetSync set, the chat keeps the externalId it arrived with, and no member
                // linking happens.
                if (resetSync) {
                    chat2.LetzterSync = null;
                    chat2.refreshTimeRange();
                } else {
                    int intValue = chatSet.OrdnerId.intValue();
                    // The lookup is limited to this folder: it matches by ext id when ext_id is
                    // present and falls back to Guid otherwise. If no record is found, the chat
                    // keeps its incoming externalId and LetzterSync.
                    Chat findChatByExtId = chat2.ext_id != null ? typedDao.findChatByExtId(intValue, chat2.getExtId()) : typedDao.findChatByGuid(intValue, chat2.Guid);
                    if (findChatByExtId != null) {
                        chat2.externalId = findChatByExtId.externalId;
                        chat2.LetzterSync = findChatByExtId.LetzterSync;
                    }
                    Integer chatId = chat2.externalId;
                    // Members are linked only when a local chat id is known. Each member receives
                    // that ChatId and the externalId of the first stored member that equal()
                    // reports as the same. Unmatched members keep their own externalId.
                    if (chatId != null) {
                        ArrayList findChatMembers = AppServices.choiceSeventeenth.findChatMembers(chatId);
                        for (ChatMember chatMember : chat2.Member) {
                            chatMember.ChatId = chat2.externalId;
                            for (ChatMember chatMember2 : (ArrayList<ChatMember>) findChatMembers) {
                                if (chatMember2.equal(chatMember)) {
                                    chatMember.externalId = chatMember2.externalId;
                                    break;
                                }
                            }
                        }
                    }
                }
                // Every chat in the set is saved, whichever branch ran.
                typedDao.saveRecord(chat2, false);
            }
        }
        PathAndRequestHelpers.commitTransaction();
        // Counting runs after the commit and covers all chats in the set, not only those that
        // matched.
        countItems(chatSet.Chats);
    }
}
