/*
 * Each instance is bound to one SyncResult. Kind 0 stores data, kind 1 hands an error to
 * handleError, kind 2 logs, resets to READY and restarts the request, kind 3 logs the error and
 * fails the task, and any other kind forwards the error outward.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

/**
 * RxJava consumer for a SyncResult; kind chooses between storing data and the different error and
 * retry paths.
 */
public final class SubscriberCallbacks implements Consumer {
    public final int kind;
    public final SyncResult owner;

    public SubscriberCallbacks(final SyncResult owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(final Object o) {
        final int kind = this.kind;
        final SyncResult owner = this.owner;
        switch (kind) {
            default: {
                // Each listener is checked separately, so an error reaches the downstream
                // observer, the result callback, both or neither.
                final Throwable t = (Throwable)o;
                final Observer observer = owner.downstreamObserver;
                if (observer != null) {
                    observer.onError(t);
                }
                final TaskResultListener listener = owner.resultCallback;
                if (listener != null) {
                    listener.onError(t);
                }
                return;
            }
            case 3: {
                final Throwable t = (Throwable)o;
                SyncDao.writeSyncLog(owner, 6, owner.requestId, t);
                owner.fail(t);
                return;
            }
            case 2: {
                // Logs with the same code 6 as kind 3 but without a throwable, and resets the
                // status to READY before startRequest runs again.
                SyncDao.writeSyncLog(owner, 6, owner.requestId, null);
                owner.setStatus(SyncState.READY);
                owner.startRequest();
                return;
            }
            case 1: {
                owner.handleError((Throwable)o);
                return;
            }
            case 0: {
                owner.storeData(o);
                return;
            }
        }
    }
}
