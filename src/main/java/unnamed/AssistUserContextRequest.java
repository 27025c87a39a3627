/*
 * Describes one sync request that fetches a user context by two integer ids through the sync API
 * and labels it with its sync type.
 */
package unnamed;

import io.reactivex.Observable;

public final class AssistUserContextRequest extends SyncResult {
    public Integer primaryId;
    public Integer secondaryId;

    @Override
    public final SyncImportHandler createResult() {
        // No import handler is supplied for this request; callers receive null.
        return null;
    }

    @Override
    public final Observable createObservable() {
        // Both ids go to the API as they are, so either one is null if the caller never set it.
        return ApiClientFactory.getSyncApi().getVivaUserContext(this.primaryId, this.secondaryId);
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.AssistVivaUserContexr;
    }
}
