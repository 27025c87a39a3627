/*
 * Sync task that requests medicament data for the PZN codes in pznList, joined with ", " into one
 * request argument. It creates no import handler, and it counts as a composite task only when the
 * medication prescription module flag is set.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;

import io.reactivex.Observable;

public final class IsamPznSyncTask extends SyncResult {
    public IsamPznSyncTask(SyncLogTrigger trigger) {
        super(trigger);
    }

    /**
     * Must be assigned before createObservable runs.
     */
    public String[] pznList;

    @Override
    public final SyncImportHandler createResult() {
        return null;
    }

    @Override
    public final Observable<?> createObservable() {
        return ApiClientFactory.getSyncApi().getMedicamentsByPzns(TextFormatUtils.joinArray(", ", pznList));
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.IsamPzn;
    }

    @Override
    public final boolean isCompositeTask() {
        return AppContext.medicationPrescriptionModule.isFlagSet();
    }
}
