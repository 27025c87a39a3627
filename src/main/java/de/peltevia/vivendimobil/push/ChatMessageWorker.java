/*
 * Reacts to a pushed chat message by syncing that chat from the server. createWork decrypts the
 * payload and checks the user, the sender and the chat folder eagerly, then returns a Single that
 * does the sync. A chat not yet stored locally is synced whole with REPLACE; a known chat has its
 * messages fetched with UPDATE. Messages sent by the current user are ignored and end as failure.
 */
package de.peltevia.vivendimobil.push;

import android.content.Context;
import unnamed.AppServices;

import androidx.annotation.NonNull;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import de.peltevia.vivendimobil.data.classes.Chat;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.push.classes.PushChatMessageValue;
import de.peltevia.vivendimobil.sync.classes.SyncMode;

import io.reactivex.Single;

import unnamed.AppHelpers;
import unnamed.ChatMessageHandler;
import unnamed.ChatMessageSyncRequest;
import unnamed.ChatSyncTask;
import unnamed.FilterDefaults;
import unnamed.WorkerResultMapper;

public class ChatMessageWorker extends RxWorker
{
    public static final int defaultCode = 0;

    /**
     * Set before the sync chain is built; ChatMessageHandler receives this worker instance, so the
     * payload is reachable from there.
     */
    public PushChatMessageValue pushValue = null;

    public ChatMessageWorker(@NonNull Context context, @NonNull WorkerParameters workerParams)
    {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Single<Result> createWork()
    {
        PushChatMessageValue pushChatMessageValue = AppHelpers.decryptPushPayload(getInputData().getString("KEY_GCM_DATA"), PushChatMessageValue.class);
        if (pushChatMessageValue == null || !AppHelpers.isCurrentUserId(pushChatMessageValue.UserId)) {
            return Single.just(Result.failure());
        }
        pushValue = pushChatMessageValue;

        ObjectDB benutzer = AppServices.hashFilter.getCurrentBenutzer();
        // A null current user, or a push whose SendingUserId equals the current user's id, falls
        // through to failure.
        if (benutzer != null && !benutzer.getExtId().equals(pushValue.SendingUserId))
        {
            ObjectDB ord = AppServices.diaryFilter.findByBenutzerAndTyp(benutzer.getExtId(), NachrichtOrdner.NachrichtTyp.CHAT);
            if (ord == null) {
                return Single.just(Result.failure());
            }

            int extChatId = pushValue.ChatId;
            Chat chat = AppServices.choiceSixteenth.findChatByExtId(ord.externalId, extChatId);
            if (chat == null) {
                // single(Result.success()) yields the mapped result, or success when the task
                // emits nothing.
                return new ChatSyncTask(SyncLogTrigger.AD_HOC_GET, ord.externalId, benutzer.getExtId(), extChatId, SyncMode.REPLACE, true)
                        .map(new WorkerResultMapper(3))
                        .single(Result.success());
            }
            else {
                // Messages are requested from chat.AbDatum up to now, with chat.LetzterSync passed
                // along. onErrorReturn turns errors into items and ignoreElements drops all items,
                // so this branch always ends in success.
                return new ChatMessageSyncRequest(SyncLogTrigger.AD_HOC_GET, benutzer.getExtId(), extChatId, chat.Guid, chat.AbDatum, MyDateTime.getCurrentDateTime(), chat.LetzterSync, SyncMode.UPDATE)
                        .flatMapSingle(new ChatMessageHandler(this))
                        .onErrorReturn(new WorkerResultMapper(2))
                        .ignoreElements()
                        .andThen(Single.just(Result.success()));
            }
        }
        else {
            return Single.just(Result.failure());
        }
    }

}
