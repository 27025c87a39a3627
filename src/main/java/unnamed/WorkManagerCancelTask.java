/*
 * Defers a call on a WorkManagerImpl as a no-argument function. Mode 0 passes it to
 * CancelWorkRunnable and any other mode to a static WorkManagerImpl method, returning that call's
 * result.
 */
package unnamed;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import kotlin.jvm.functions.Function0;

public final class WorkManagerCancelTask implements Function0 {
    public final int mode;
    public final WorkManagerImpl workManager;

    public WorkManagerCancelTask(WorkManagerImpl workManagerImpl, int i) {
        this.mode = i;
        this.workManager = workManagerImpl;
    }

    @Override
    public final Object invoke() {
        // Nothing runs at construction. The call happens on each invoke, so invoking twice calls
        // the target twice.
        switch (this.mode) {
            case 0:
                return CancelWorkRunnable.g(this.workManager);
            default:
                return WorkManagerImpl.a(this.workManager);
        }
    }
}
