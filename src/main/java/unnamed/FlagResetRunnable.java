/*
 * Runnable that passes a shared AtomicBoolean to one of two work-library helpers chosen by type.
 * Type 0 calls ListenableFutureKt.c, and any other value calls WorkerKt.b.
 */
package unnamed;

import androidx.work.ListenableFutureKt;
import androidx.work.WorkerKt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagResetRunnable implements Runnable {
    public final AtomicBoolean flag;
    public final int type;

    public FlagResetRunnable(AtomicBoolean atomicBoolean, int i) {
        this.type = i;
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ListenableFutureKt.c(this.flag);
                break;
            default:
                WorkerKt.b(this.flag);
                break;
        }
    }
}
