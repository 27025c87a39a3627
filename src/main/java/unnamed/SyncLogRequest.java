/*
 * Describes a care report sync: it builds the fetch from the stored ids and search text, and it
 * creates the task that handles the result.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;

import io.reactivex.Observable;

public final class SyncLogRequest extends SyncResult {
    public String searchText = null;
    public Integer[] ids;

    public SyncLogRequest(SyncLogTrigger trigger, Integer externalId) {
        super(trigger);
        // Wraps the single id in a one-element array; the other constructors leave ids null.
        ids = new Integer[]{externalId};
    }

    public SyncLogRequest() {}

    public SyncLogRequest(SyncLogTrigger trigger) {
        super(trigger);
    }

    @Override
    public final SyncImportHandler createResult() {
        boolean forced = this.finished;
        // The handler is always active, and it does a full sync exactly when the inherited
        // finished flag is set.
        SyncImportHandler result = new SyncTask(4);
        result.active = true;
        result.fullSync = forced;
        return result;
    }

    @Override
    public final Observable createObservable() {
        return ApiClientFactory.getSyncApi().getCareReports(joinIds(ids), searchText);
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.Bericht;
    }

    @Override
    public final boolean isCompositeTask() {
        return AppContext.careReportModule.isFlagSet();
    }
}
