/*
 * Turns a call on a LiveDataObservable into a Runnable that can be handed off and run later. run
 * passes the stored observable to one of two static methods.
 */
package unnamed;

import androidx.camera.core.impl.LiveDataObservable;

public final class ObservableRunnable implements Runnable {
    public final int kind;
    public final LiveDataObservable observable;

    public ObservableRunnable(LiveDataObservable liveDataObservable, int i) {
        this.kind = i;
        this.observable = liveDataObservable;
    }

    @Override
    public final void run() {
        // Only kind 0 takes the first path, and all other values take the second.
        switch (this.kind) {
            case 0:
                LiveDataObservable.d(this.observable);
                return;
            default:
                LiveDataObservable.e(this.observable);
                return;
        }
    }
}
