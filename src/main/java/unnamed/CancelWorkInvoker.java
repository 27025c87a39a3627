/*
 * Holds a WorkManagerImpl and a work name as a no-argument function, and on each call hands both
 * to one of two static CancelWorkRunnable helpers.
 */
package unnamed;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import kotlin.jvm.functions.Function0;

public final class CancelWorkInvoker implements Function0 {
    public final int mode;
    public final WorkManagerImpl workManager;
    public final String workName;

    /**
     * Only the argument order sets the mode: manager first gives mode 0 and name first gives mode
     * 1.
     */
    public CancelWorkInvoker(WorkManagerImpl workManagerImpl, String workName) {
        this.mode = 0;
        this.workManager = workManagerImpl;
        this.workName = workName;
    }

    public CancelWorkInvoker(String workName, WorkManagerImpl workManagerImpl) {
        this.mode = 1;
        this.workName = workName;
        this.workManager = workManagerImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 comes only from the manager-first constructor, and mode 1 falls to the default
        // branch, so each constructor maps to exactly one target.
        switch (mode) {
        case 0:

            return CancelWorkRunnable.h(workManager, workName);
        default:

            return CancelWorkRunnable.a(workManager, workName);
        }
    }
}
