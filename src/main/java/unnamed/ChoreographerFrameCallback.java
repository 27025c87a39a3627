/*
 * Choreographer frame callback that hands the frame time to one of two static functions. It treats
 * the stored target as a CancellableContinuation for type 0 and as a Runnable for any other type.
 */
package unnamed;

import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerDispatcherKt;

final public class ChoreographerFrameCallback implements Choreographer.FrameCallback {
    public final int type;
    /**
     * Typed as Object so one class serves both cases. A target that does not fit its type's cast
     * throws ClassCastException on the first frame.
     */
    public final Object target;

    public ChoreographerFrameCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        switch (this.type) {
            case 0:
                HandlerDispatcherKt.a((CancellableContinuation) this.target, j);
                return;
            default:
                TextInputServiceAndroid_androidKt.b((Runnable) this.target, j);
                return;
        }
    }
}
