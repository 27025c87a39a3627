/*
 * Runs when an RxJava stream completes, with behaviour chosen by kind. Kind 0 and every kind other
 * than 1 mark SyncDataRetrofit as no longer running, while kind 1 does nothing.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.worker.LogoutWorker;
import de.peltevia.vivendimobil.worker.SyncPartialWorker;

import io.reactivex.functions.Action;

public final class SyncCompletionAction implements Action {
    /**
     * Fixed at construction, so one class serves several completion handlers.
     */
    public final int kind;

    public SyncCompletionAction(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.kind) {
            case 0:
                int flag = LogoutWorker.DEFAULT_FLAG;
                SyncDataRetrofit.setRunning(false);
                return;
            case 1:
                return;
            default:
                int partialFlag = SyncPartialWorker.DEFAULT_FLAG;
                SyncDataRetrofit.setRunning(false);
                return;
        }
    }
}
