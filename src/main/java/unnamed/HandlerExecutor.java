/*
 * Adapts a media3 HandlerWrapper to Executor, so each task is queued on the handler rather than
 * run on the caller's thread.
 */
package unnamed;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int mode;
    public final HandlerWrapper handler;

    public HandlerExecutor(HandlerWrapper handlerWrapper, int i) {
        this.mode = i;
        this.handler = handlerWrapper;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Both modes post the runnable the same way.
        switch (this.mode) {
            case 0:
                this.handler.post(runnable);
                return;
            default:
                this.handler.post(runnable);
                return;
        }
    }
}
