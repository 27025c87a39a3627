/*
 * Reads chat messages page by page: loadLatestMessages fetches the newest message of a chat, then
 * loadOlderMessages fetches further pages, and both add the rows they got to the shared
 * pageOffset. The queryRaw override limits a query to the last two months, and passThrough maps
 * chat ids and drops messages of unknown chats.
 */
package unnamed;

import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.classes.ChatMessage;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;
import java.util.List;

public final class ChatMessageDao extends BaseDao {

    public ChatMessageDao(AbstractGenericDao dao) {
        super(dao);
    }


    /**
     * Rows already loaded, used as OFFSET by loadOlderMessages. Example: the latest call returns 1
     * row, so the offset is 1; with pageSize 20 the next call skips 1 row and the offset becomes
     * 21.
     */
    public int pageOffset;
    /**
     * Must be set before loadOlderMessages; at its default 0 the query ends with limit 0 and
     * returns no rows.
     */
    public int pageSize;

    public final ArrayList<ChatMessage> loadLatestMessages(int chatId) {
        String[] args = new String[]{chatId + ""};
        String where = "chat_id=?";

        String order = " order by _id desc";
        String extra = " limit 1";
        ArrayList<ChatMessage> result = super.queryRaw(where + order + extra, args);

        pageOffset += result.size();
        return result;
    }

    public final ArrayList<ChatMessage> loadOlderMessages(String[] args) {
        String orderExtra = " order by erstellt desc limit " + pageSize + " offset " + pageOffset;
        String where = "chat_id=?";

        // und Aktualisierung des Page-Offsets
        ArrayList<ChatMessage> result = super.queryRaw(where + orderExtra, args);
        pageOffset += result.size();
        return result;
    }

    @Override
    public final ArrayList<ChatMessage> queryRaw(String selection, String[] selectionArgs) {

        // Nachrichten nur anzeigen, die nicht älter als 2 Monate sind
        MyDateTime maxAge = MyDateTime.getCurrentDateTime();
        // The lower bound is two months before now and the upper bound is getTagesEnde of now;
        // BETWEEN includes both ends.
        maxAge.addMonths(-2);
        MyDateTime today = MyDateTime.getTagesEnde(MyDateTime.getCurrentDateTime());

        String filter = "chat_id=? AND benutzer_id<>? AND eigener_status<? AND " + "erstellt" +
                " BETWEEN '" + DaoHelper.formatDateTime(maxAge, true) + "' AND '" + DaoHelper.formatDateTime(today, true) + "' ";

        return super.queryRaw(filter, selectionArgs);
    }

    @Override
    public final List passThrough(List entries) {

        // vorhandene Chats auslesen und die Nachrichten entsprechend vorbereiten
        ArrayList<ChatMessage> result = new ArrayList<ChatMessage>();
        SparseIntArray idMap = DaoHolderMain.chatDao.getIdMap(false);
        for (ChatMessage m : (List<ChatMessage>)entries) {
            // SparseIntArray.get gives 0 for an id not in the map, so that message gets ChatId 0
            // and is dropped; with 12 mapped to 3, a chat 12 message is kept with ChatId 3.
            int chatId = idMap.get(m.ChatId.intValue());
            m.ChatId = chatId;
            if (chatId != 0) {
                result.add(m);
            }
        }
        return result;
    }
}
