/*
 * Adapts an Android Handler to the Executor interface. execute posts each command to the handler's
 * queue, so the command runs later on that handler's thread rather than on the caller's.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {

    public final int _index;
    public final Handler handler;

    public HandlerExecutor(int i, Handler handler) {
        this._index = i;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        int i = this._index; Handler handler = this.handler;
        handler.post(command);
    }
}
