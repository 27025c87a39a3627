/*
 * Describes one message-folder download for the sync pipeline. The constructor captures the
 * folder's ids, message type and date window according to the sync mode. createObservable sends
 * those values to the sync API, createMetadata labels the run as tasks or messages, and
 * createResult builds the MessageSyncHandler for the response. A MultiActionListener is attached
 * only when fullSync is requested.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.sync.classes.SyncMode;

import io.reactivex.Observable;

/**
 * Implements a sync request to get the messages of a {@link NachrichtOrdner}.
 */
public final class FolderSyncRequest extends SyncResult {
    public final Integer folderExtId;
    public final Integer userId;
    public final Integer messageType;
    public final MyDateTime lastSync;
    public final boolean isNotUpdate;
    public final boolean isReplace;
    public final MyDateTime fromDate;
    public final MyDateTime toDate;

    public FolderSyncRequest(SyncLogTrigger trigger, NachrichtOrdner folder, SyncMode syncMode, boolean fullSync) {
        super(trigger);
        // The listener is created on every call but attached only at the end, when fullSync is
        // true.
        final MultiActionListener multi = new MultiActionListener(this, 23);
        this.folderExtId = folder.getExtId();
        this.userId = folder.BenutzerId;
        this.messageType = folder.NachrichtenTyp;
        // Only UPDATE sends the folder's last sync time. Every other mode sends null and sets
        // isNotUpdate, which createResult turns into handler.fullSync.
        this.lastSync = SyncMode.UPDATE.equals(syncMode) ? folder.LetzterSync : null;
        this.isNotUpdate = !SyncMode.UPDATE.equals(syncMode);
        this.isReplace = SyncMode.REPLACE.equals(syncMode);
        // Task folders (AUFGABE) ignore the sync mode and always request from seven days back up
        // to now.
        if (messageType == NachrichtOrdner.NachrichtTyp.AUFGABE.id) {
            fromDate = MyDateTime.getCurrentDateTime().addDays(-7);
            toDate = MyDateTime.getCurrentDateTime();
        } else {
            // LOAD_MORE ends the window at the folder's current AbDatum and starts it from a new
            // MyDateTime built from AbDatum and shifted by TIMESPAN days.
            if (SyncMode.LOAD_MORE.equals(syncMode)) {
                MyDateTime start = new MyDateTime(folder.AbDatum);
                start.addDays(NachrichtOrdner.TIMESPAN);
                this.fromDate = start;
                this.toDate = folder.AbDatum;
            } else {
                // All other modes use the folder's stored AbDatum to BisDatum range.
                this.fromDate = folder.AbDatum;
                this.toDate = folder.BisDatum;
            }
        }
        if (fullSync) {
            this.attachListener(multi);
        }
    }

    @Override
    public SyncImportHandler createResult() {
        MessageSyncHandler handler = new MessageSyncHandler();
        handler.fullSync = isNotUpdate;
        // Old messages are marked for deletion only in REPLACE mode.
        handler.deleteOld = isReplace;
        return handler;
    }

    @Override
    public Observable createObservable() {
        return ApiClientFactory.getSyncApi().getMessages(this.userId, this.folderExtId, this.messageType, this.fromDate, this.toDate, this.lastSync);
    }

    @Override
    public SyncType createMetadata() {
        return messageType == NachrichtOrdner.NachrichtTyp.AUFGABE.id ? SyncType.Aufgaben : SyncType.Nachrichten;
    }

    @Override
    public boolean isCompositeTask() {
        // The request counts as composite whenever the news module allows creating or editing.
        return AppContext.newsModule.canCreate() || AppContext.newsModule.canEdit();
    }
}
