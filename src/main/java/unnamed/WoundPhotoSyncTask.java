/*
 * Sync task whose request passes the stored ids to the sync API's wound-photo call; createResult
 * supplies a SyncTask(19) handler and createMetadata tags the sync as Wundfotodaten.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;

import io.reactivex.Observable;

/**
 * Fetches wound photo data for all given ids in one request, joined by SyncResult.joinIds.
 */
public final class WoundPhotoSyncTask extends SyncResult {
    /**
     * Read when createObservable runs, not copied at construction, so changes made to the passed
     * array before then reach the request.
     */
    public final Integer[] ids;

    public WoundPhotoSyncTask(SyncLogTrigger syncLogTrigger, Integer[] numArr) {
        super(syncLogTrigger);
        this.ids = numArr;
    }

    @Override
    public final SyncImportHandler createResult() {
        return new SyncTask(19);
    }

    @Override
    public final Observable createObservable() {
        return ApiClientFactory.getSyncApi().getWoundPhotos(SyncResult.joinIds(this.ids));
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.Wundfotodaten;
    }
}
