/*
 * Describes one chat sync request. The constructor turns a SyncMode and optional dates into a
 * query range and flags. createObservable then fetches chats for a user and vehicle over that
 * range, and createResult builds the ChatSetSync import handler for the response. When
 * includeChats is set and a ChatSet is already stored, startRequest adds one message sync child
 * per chat before starting itself, and all the children share one callback handler.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Chat;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.sync.classes.ChatSet;
import de.peltevia.vivendimobil.sync.classes.SyncMode;

import io.reactivex.Observable;

public final class ChatSyncTask extends SyncResult {
    public boolean includeChats;
    /**
     * The single listener attached to every child message request that startRequest creates.
     */
    public final TaskCallbackHandler chatBuffer;
    public final Integer localId;
    public final Integer userId;
    public final Integer vehicleId;
    public final MyDateTime syncTime2;
    public final boolean partialSync;
    public final boolean replace;
    public final MyDateTime fromDate;
    public final MyDateTime toDate;

    public ChatSyncTask(SyncLogTrigger syncLogTrigger, Integer localId, Integer userId, Integer vehicleId, MyDateTime from,
            MyDateTime to, MyDateTime syncTime, SyncMode syncMode, boolean includeChats) {
        super(syncLogTrigger);
        this.includeChats = false;
        this.chatBuffer = new TaskCallbackHandler(12);
        this.localId = localId;
        this.userId = userId;
        this.vehicleId = vehicleId;
        SyncMode syncMode2 = SyncMode.UPDATE;
        // Only an UPDATE sync passes syncTime on to the query; every other mode, null included,
        // leaves syncTime2 null, so createObservable sends null.
        this.syncTime2 = !syncMode2.equals(syncMode) ? null : syncTime;
        // True for every mode except UPDATE, null included; createResult hands it on as resetSync.
        this.partialSync = !syncMode2.equals(syncMode);
        this.replace = SyncMode.REPLACE.equals(syncMode);
        this.includeChats = includeChats;
        // Example: from = 31 March gives fromDate = 1 March and toDate = 31 March, so the given to
        // is ignored in this mode.
        if (SyncMode.LOAD_MORE.equals(syncMode)) {
            // load the 30 days before the current start
            MyDateTime start = new MyDateTime(from);
            start.addDays(-30);
            this.fromDate = start;
            this.toDate = from;
            return;
        }
        this.fromDate = from;
        this.toDate = to;
    }

    @Override
    public final SyncImportHandler createResult() {
        ChatSetSync chatSetSync = new ChatSetSync();
        chatSetSync.ordnerId = this.localId;
        chatSetSync.ordnerRefId = this.vehicleId;
        chatSetSync.resetSync = this.partialSync;
        chatSetSync.purgeStale = this.replace;
        return chatSetSync;
    }

    @Override
    public final Observable createObservable() {
        SyncApi syncApi = ApiClientFactory.getSyncApi();
        return syncApi.getChats(this.userId, this.vehicleId, this.fromDate, this.toDate, this.syncTime2);
    }

    @Override
    public final void startRequest() {
        if (this.includeChats) {
            Object stored = this.storedObject;
            if (stored != null) {
                // Each chat in the stored set becomes a child request built from its ids, AbDatum,
                // the current time and LetzterSync, always in UPDATE mode.
                for (Chat chat : ((ChatSet) stored).Chats) {
                    SyncResult chatMessageSyncTask = new ChatMessageSyncRequest(this.trigger, this.userId, chat.getExtId(), chat.Guid, chat.AbDatum, MyDateTime.getCurrentDateTime(), chat.LetzterSync, SyncMode.UPDATE);
                    chatMessageSyncTask.attachListener(this.chatBuffer);
                    addChild(chatMessageSyncTask);
                }
            }
        }
        // Children are registered before the base request starts.
        super.startRequest();
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.Chat;
    }

    @Override
    public final boolean isCompositeTask() {
        // Composite whenever either module flag is set, independent of includeChats.
        return AppContext.newsModule.isFlagSet() || AppContext.chatModule.isFlagSet();
    }

    /**
     * Passes no dates and no sync time, so syncTime2 is null and, outside LOAD_MORE, both ends of
     * the range are null.
     */
    public ChatSyncTask(SyncLogTrigger syncLogTrigger, Integer localId, Integer userId, Integer vehicleId, SyncMode syncMode, boolean includeChats) {
        this(syncLogTrigger, localId, userId, vehicleId, null, null, null, syncMode, includeChats);
    }
}
