/*
 * Imports one downloaded set of chat messages into the local database. process finds the user's
 * chat folder record for chatId and the chat with chatGuid in that folder. Unless syncMode is
 * LOAD_MORE, it copies the set's last-sync time onto the chat. It then begins a transaction, saves
 * the chat, and either deletes the chat's stored messages (loadMore) or maps their GUIDs to local
 * ids. Each incoming message is saved under the chat's id before the commit. The public fields are
 * read by process, so callers set them before calling it.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;

import de.peltevia.vivendimobil.data.classes.Chat;
import de.peltevia.vivendimobil.data.classes.ChatMessage;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoChatMessage;
import de.peltevia.vivendimobil.sync.classes.ChatMessageSet;
import de.peltevia.vivendimobil.sync.classes.SyncMode;

import java.util.HashMap;

public final class ChatMessageSyncTask extends SyncImportHandler
{
  public String chatGuid;

  public Integer chatId;
  public SyncMode syncMode;
  public boolean skipMapping;
  public boolean loadMore;

  @Override
  public final void process(Object o)
  {
    ChatMessageSet s = (ChatMessageSet) o;
    if (s != null)
    {
      ChatMessage[] messages = s.Messages;

      if (messages != null)
      {
        if (messages.length > 0)
        {
          ObjectDB chatRecord = AppServices.diaryFilter.findByBenutzerAndTyp(chatId, NachrichtOrdner.NachrichtTyp.CHAT);
          Chat chat = AppServices.choiceSixteenth.findChatByGuid(chatRecord.externalId, chatGuid);

          if (chat != null)
          {
            // A null syncMode counts as a regular sync here, so only LOAD_MORE leaves the chat's
            // stored timestamp unchanged.
            if (!SyncMode.LOAD_MORE.equals(syncMode))
                chat.LetzterSync = s.LetzterSync;

            VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
            AppServices.choiceSixteenth.saveRecord(chat, false);

            // Every message below gets this id as ChatId. When it is null, neither the deletion
            // nor the id lookup runs, so the map stays empty.
            Integer chatRecordId = chat.externalId;
            // Maps GUID to local id. It stays empty in the loadMore branch, so there each
            // message's externalId becomes null unless skipMapping keeps it.
            HashMap<String, Integer> idsByGuid = new HashMap<>();
            if (loadMore)
            {
              // Remove the stored messages of this chat
              if (chatRecordId != null)
                AppServices.pagingFilter.dao.deleteWhere("chat_id=?", new String[]{chatRecordId.toString()});
            } else if (chatRecordId != null)
            {
              // Look up the local ids of the stored messages by their GUID
              AbstractGenericDao dao = DaoHolderMain.chatMessageDao;
              Cursor cursor = null;
              try
              {
                // Reads the id and GUID of every stored message of this chat, which the loop takes
                // as columns 0 and 1.
                cursor = dao.getDatabase().query("chat_message", DaoChatMessage.ID_GUID_COLUMNS, "chat_id=?",
                        new String[]{chatRecordId.toString()}, null, null, null);
                if (cursor != null && cursor.getCount() != 0)
                {
                  cursor.moveToFirst();
                  while (!cursor.isAfterLast())
                  {
                    // A row that fails to convert is logged and skipped instead of ending the
                    // loop, and its GUID then has no entry in the map.
                    try
                    {
                      int id = cursor.getInt(0);
                      // If two rows share a GUID, the later row overwrites the earlier id.
                      idsByGuid.put(cursor.getString(1), id);
                    } catch (Exception e)
                    {
                      Log.e(dao.getClass().getSimpleName(),
                              "Exception beim Konvertieren des Cursors zur Entity f\u00fcr " + "ChatMessage", e);
                    }
                    cursor.moveToNext();
                  }
                }
              } finally
              {
                // The finally block closes the cursor even when the query or the loop throws.
                if (cursor != null)
                  cursor.close();
              }
            }

            for (ChatMessage message : s.Messages)
            {
              if (!skipMapping)
                message.externalId = idsByGuid.get(message.Guid);
              message.ChatId = chatRecordId;
              AppServices.pagingFilter.saveRecord(message, false);
            }
            PathAndRequestHelpers.commitTransaction();
          }
          // Runs for every non-empty set, even when no chat was found and nothing was saved.
          countItems(s.Messages);
        }
      }
    }
  }
}
