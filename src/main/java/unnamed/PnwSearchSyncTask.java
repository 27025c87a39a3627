/*
 * Sync task that fetches medicaments matching a PNW query. It reports SyncType.IsamPnw, supplies
 * no import handler, and is composite only while the medication prescription module flag is set.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;

import io.reactivex.Observable;

public final class PnwSearchSyncTask extends SyncResult {
    public String query;

    @Override
    public final boolean isCompositeTask() {
        return AppContext.medicationPrescriptionModule.isFlagSet();
    }

    @Override
    public final SyncImportHandler createResult() {
        return null;
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.IsamPnw;
    }

    public PnwSearchSyncTask(SyncLogTrigger syncLogTrigger) {
        super(syncLogTrigger);
    }

    @Override
    public final Observable createObservable() {
        // query must be assigned before this runs; a null query throws NullPointerException.
        // Example: " ABC " is sent as "abc".
        return ApiClientFactory.getSyncApi().getMedicamentsByPnw(this.query.trim().toLowerCase());
    }
}
