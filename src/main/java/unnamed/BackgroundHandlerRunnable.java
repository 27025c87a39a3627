/*
 * Runnable that holds a BackgroundThreadStateHandler and a state object so that one call taking
 * both can run later, wherever the runnable is posted.
 */
package unnamed;

import androidx.media3.common.util.BackgroundThreadStateHandler;

public final /* synthetic */ class BackgroundHandlerRunnable implements Runnable {
    public final /* synthetic */ int variant;
    public final /* synthetic */ BackgroundThreadStateHandler handler;
    public final /* synthetic */ Object state;

    public /* synthetic */ BackgroundHandlerRunnable(BackgroundThreadStateHandler backgroundThreadStateHandler, Object obj, int i) {
        this.variant = i;
        this.handler = backgroundThreadStateHandler;
        this.state = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.state;
        BackgroundThreadStateHandler backgroundThreadStateHandler = this.handler;
        // Variant 0 calls b with the handler and state. Every other value calls c, not only 1.
        switch (this.variant) {
            case 0:
                BackgroundThreadStateHandler.b(backgroundThreadStateHandler, obj);
                return;
            default:
                BackgroundThreadStateHandler.c(backgroundThreadStateHandler, obj);
                return;
        }
    }
}
