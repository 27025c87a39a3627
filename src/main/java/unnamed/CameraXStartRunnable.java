/*
 * Runnable that, when run, hands six captured values (a CameraX instance, context, executor,
 * attempt count, future completer and start time) to one of two static CameraX methods. The
 * constructor used decides which one: the constructor with the context second sets selector 1 and
 * leads to f. The constructor with the executor second sets selector 0 and leads to e.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class CameraXStartRunnable implements Runnable {
    public final int selector;
    public final CameraX cameraX;
    public final Context context;
    public final Executor executor;
    public final int attempt;
    public final CallbackToFutureAdapter.Completer completer;
    public final long startTime;

    public CameraXStartRunnable(CameraX cameraX, Context context, Executor executor, int attempt, CallbackToFutureAdapter.Completer completer, long startTime) {
        this.selector = 1;
        this.cameraX = cameraX;
        this.context = context;
        this.executor = executor;
        this.attempt = attempt;
        this.completer = completer;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        // The selector is final and set only by the constructors, so repeated runs make the same
        // call with the same values.
        switch (this.selector) {
            case 0:
                CameraX.e(this.cameraX, this.context, this.executor, this.attempt, this.completer, this.startTime);
                return;
            default:
                CameraX.f(this.cameraX, this.context, this.executor, this.attempt, this.completer, this.startTime);
                return;
        }
    }

    public CameraXStartRunnable(CameraX cameraX, Executor executor, long startTime, int attempt, Context context, CallbackToFutureAdapter.Completer completer) {
        this.selector = 0;
        this.cameraX = cameraX;
        this.executor = executor;
        this.startTime = startTime;
        this.attempt = attempt;
        this.context = context;
        this.completer = completer;
    }
}
