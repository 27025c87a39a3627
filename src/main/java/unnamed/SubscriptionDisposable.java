/*
 * Disposable for a SyncResult subscription: dispose clears the owner's downstream observer, and
 * the handle reports disposed whenever that observer is null.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class SubscriptionDisposable implements Disposable {
    public final SyncResult owner;

    public SubscriptionDisposable(SyncResult syncResult) {
        this.owner = syncResult;
    }

    @Override
    public final void dispose() {
        this.owner.downstreamObserver = null;
    }

    @Override
    public final boolean isDisposed() {
        return this.owner.downstreamObserver == null;
    }
}
