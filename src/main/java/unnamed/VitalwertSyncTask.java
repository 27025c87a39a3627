/*
 * Implements a sync task for client vital values. It requests them from the sync API with its ids
 * joined, reports SyncType.KlientVitalwert, and builds an active SyncTask(18) import handler whose
 * fullSync copies finished. The no-argument constructor starts finished with no ids, and the int
 * constructor assigns neither field.
 */
package unnamed;

import io.reactivex.Observable;

public final class VitalwertSyncTask extends SyncResult {
    public Integer[] ids;

    public VitalwertSyncTask() {
        ids = null;
        finished = true;
    }

    @Override
    public final Observable createObservable() {
        return ApiClientFactory.getSyncApi().getVitalValues(joinIds(ids));
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.KlientVitalwert;
    }

    @Override
    public final boolean isCompositeTask() {
        return AppContext.vitalSignsModule.isFlagSet();
    }

    @Override
    public final SyncImportHandler createResult() {
        boolean truncated = finished;
        SyncImportHandler task = new SyncTask(18);
        task.active = true;
        task.fullSync = truncated;
        return task;
    }

    public VitalwertSyncTask(int i) {}
}
