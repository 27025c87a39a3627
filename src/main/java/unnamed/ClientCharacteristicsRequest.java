/*
 * Builds one sync request that fetches features for the held IDs through the sync API, tags the
 * step as SyncType.KlientMerkmale and returns a cached SyncTask(3) handler.
 */
package unnamed;

import io.reactivex.Observable;

public final class ClientCharacteristicsRequest extends SyncResult {
    public final Integer[] characteristicIds;

    public ClientCharacteristicsRequest(Integer[] numArr) {
        this.characteristicIds = numArr;
    }

    /**
     * Without IDs the request is marked finished, so createResult sets fullSync on the handler it
     * returns.
     */
    public ClientCharacteristicsRequest() {
        this.characteristicIds = null;
        this.finished = true;
    }

    @Override
    public final SyncImportHandler createResult() {
        SyncImportHandler listSyncTask = new SyncTask(3);
        listSyncTask.useCache = true;
        listSyncTask.fullSync = this.finished;
        return listSyncTask;
    }

    @Override
    public final Observable createObservable() {
        return ApiClientFactory.getSyncApi().getFeatures(SyncResult.joinIds(this.characteristicIds));
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.KlientMerkmale;
    }

    @Override
    public final boolean isCompositeTask() {
        // The step counts as composite only while the clientTraitsModule flag is set.
        return AppContext.clientTraitsModule.isFlagSet();
    }
}
