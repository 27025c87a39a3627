/*
 * Applies a pushed chat message status change to the local chat_message table and tells the UI
 * when any row changed. doWork decrypts the payload and rejects it unless it belongs to the
 * current user. It then resolves the user's chat folder and the chat by external ids, runs an
 * UPDATE, and reads SQLite's changes() count right after it. A broadcast carrying the payload is
 * sent only when that count is above zero.
 */
package de.peltevia.vivendimobil.push;

import android.content.Context;
import unnamed.AppServices;
import android.database.Cursor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.peltevia.vivendimobil.data.classes.Chat;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.push.classes.PushChatMessageStateValue;

import unnamed.AppHelpers;
import unnamed.FilterDefaults;
import unnamed.MessageType;

public class ChatMessageStateWorker extends Worker
{
    public ChatMessageStateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork()
    {
        PushChatMessageStateValue pushChatMessageStateValue = AppHelpers.decryptPushPayload(getInputData().getString("KEY_GCM_DATA"), PushChatMessageStateValue.class);
        if (pushChatMessageStateValue == null || !AppHelpers.isCurrentUserId(pushChatMessageStateValue.UserId)) {
            return Result.failure();
        }

        // Date is converted into DateTime here because the UPDATE formats it into geandert and the
        // broadcast sends this same object.
        pushChatMessageStateValue.DateTime = new MyDateTimeSeconds(pushChatMessageStateValue.Date);

        ObjectDB ord = AppServices.diaryFilter.findByBenutzerAndTyp(pushChatMessageStateValue.UserId, NachrichtOrdner.NachrichtTyp.CHAT);
        // A missing chat folder fails the work, but an unknown chat still ends in success, with no
        // update and no broadcast.
        if (ord != null) {
            Chat chat = AppServices.choiceSixteenth.findChatByExtId(ord.externalId, pushChatMessageStateValue.ChatId);
            if (chat != null)
            {
                AbstractGenericDao dao = DaoHolderMain.chatMessageDao;
                int status = pushChatMessageStateValue.Status;

                // only raise the status where it is still lower
                dao.getDatabase().execSQL("UPDATE chat_message SET status = " + status
                        + " , geandert = '" + DaoHelper.formatDateTime(pushChatMessageStateValue.DateTime, true) + "'"
                        + " WHERE chat_id = " + chat.externalId
                        + " AND eigener_status < " + status
                        + " AND benutzer_id = " + pushChatMessageStateValue.UserId);

                // number of rows touched by the update above
                long changes = 0L;
                Cursor cursor = null;
                try {
                    // changes() reports rows touched by the most recent statement on this
                    // connection, so this query must run on the same database directly after
                    // execSQL; any statement in between would change the count.
                    cursor = dao.getDatabase().rawQuery("SELECT changes()", null);
                    if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                        changes = cursor.getLong(0);
                    }
                }
                catch (Exception e) {
                    // A failed read is only logged; changes then stays 0, so the broadcast is
                    // skipped while the work still succeeds.
                    Log.e(dao.getClass().getSimpleName(), "Exception beim Konvertieren des Cursors zur Entity f\u00fcr ".concat("ChatMessage"), e);
                }
                finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                if (changes > 0L) {
                    // Sent only when at least one row matched the chat id, the user and the
                    // eigener_status filter.
                    AppHelpers.sendBroadcastWithData(getApplicationContext(), "connext.intent.action.CHAT", MessageType.CHAT_MESSAGE_STATE, pushChatMessageStateValue, false);
                }
            }
            return Result.success();
        } else {
            return Result.failure();
        }
    }
}
