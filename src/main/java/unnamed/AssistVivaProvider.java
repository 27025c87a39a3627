/*
 * Defines the AssistVivaToken sync step. Its observable comes from the sync API's getVivaToken
 * call, and it creates no import handler.
 */
package unnamed;

import io.reactivex.Observable;

public final class AssistVivaProvider extends SyncResult {
    @Override
    public final SyncImportHandler createResult() {
        return null;
    }

    @Override
    public final Observable createObservable() {
        return ApiClientFactory.getSyncApi().getVivaToken();
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.AssistVivaToken;
    }
}
