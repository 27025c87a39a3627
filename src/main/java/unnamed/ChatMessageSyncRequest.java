/*
 * Describes a chat-message sync. createObservable fetches the messages of one chat through the
 * sync API within a time window. createResult builds a ChatMessageSyncTask from the same fields to
 * import them, and createMetadata tags the job as ChatMessage. The sync mode given at construction
 * decides which optional fields take effect.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.sync.classes.SyncMode;

import io.reactivex.Observable;

public final class ChatMessageSyncRequest extends SyncResult {
    public final boolean replaceExisting;
    public final Integer sourceId;
    public final Integer targetId;
    public final String name;
    public final MyDateTime fromTime;
    public final MyDateTime toTime;
    public final MyDateTimeSeconds seconds;
    public final SyncMode syncMode;
    public final boolean overwrite;

    /**
     * chatId is stored as targetId and i2 as sourceId. The seconds stamp is kept only in UPDATE
     * mode and is null otherwise. Both overwrite and replaceExisting are true only in REPLACE
     * mode; for example, REPLACE gives null seconds and two true flags.
     */
    public ChatMessageSyncRequest(SyncLogTrigger syncLogTrigger, int chatId, int i2, String name, MyDateTime myDateTime, MyDateTime myDateTime2, MyDateTimeSeconds myDateTimeSeconds, SyncMode syncMode) {
        super(syncLogTrigger);
        this.sourceId = i2;
        this.targetId = chatId;
        this.name = name;
        this.fromTime = myDateTime;
        this.toTime = myDateTime2;
        this.seconds = (!SyncMode.UPDATE.equals(syncMode)) ? null : myDateTimeSeconds;
        SyncMode syncMode2 = SyncMode.REPLACE;
        this.overwrite = syncMode2.equals(syncMode);
        this.replaceExisting = syncMode2.equals(syncMode);
        this.syncMode = syncMode;
    }

    @Override
    public final SyncImportHandler createResult() {
        ChatMessageSyncTask chatMessageSyncTask = new ChatMessageSyncTask();
        chatMessageSyncTask.chatId = this.targetId;
        chatMessageSyncTask.chatGuid = this.name;
        chatMessageSyncTask.syncMode = this.syncMode;
        // overwrite and replaceExisting are both derived from REPLACE mode, so skipMapping and
        // loadMore always carry the same value.
        chatMessageSyncTask.skipMapping = this.overwrite;
        chatMessageSyncTask.loadMore = this.replaceExisting;
        return chatMessageSyncTask;
    }

    @Override
    public final Observable createObservable() {
        return ApiClientFactory.getSyncApi().getChatMessages(this.targetId, this.sourceId, this.fromTime, this.toTime, this.seconds);
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.ChatMessage;
    }

    @Override
    public final boolean isCompositeTask() {
        // Counts as composite when either the news module flag or the chat module flag is set.
        return AppContext.newsModule.isFlagSet() || AppContext.chatModule.isFlagSet();
    }
}
