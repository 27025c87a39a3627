package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.sync.classes.DeviceAuth;

import io.reactivex.Observable;

/**
 * Sends hashStatic() of deviceAuth as a DeviceCredential sync.
 */
public final class WoundPhotoStatusTask extends SyncResult {
    public DeviceAuth deviceAuth;
    public boolean retried;

    public WoundPhotoStatusTask(SyncLogTrigger syncLogTrigger) {
        super(syncLogTrigger);
    }

    @Override
    public final SyncImportHandler createResult() {
        return new SyncSetHandler(10);
    }

    @Override
    public final Observable createObservable() {
        // deviceAuth must be assigned before the task runs, because the constructor does not set
        // it.
        return ApiClientFactory.getSyncApi().getTemporaryLoginPassword(this.deviceAuth.hashStatic());
    }

    @Override
    public final SyncType createMetadata() {
        return SyncType.DeviceCredential;
    }

    @Override
    public final void handleError(Throwable th) {
        // retry once if the base URL could be switched
        if (this.retried || !ApiClientFactory.updateBaseUrl()) {
            super.handleError(th);
            return;
        }
        // This is set before reloading, so a second failure goes to super.handleError instead of
        // retrying again. Once retried is true, updateBaseUrl is not called again.
        this.retried = true;
        loadData();
    }

    /** False when the request carries its own deviceAuth (a one-time password) instead of the stored credentials. */
    public boolean useStoredAuth = true;
}
