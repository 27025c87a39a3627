/*
 * Adapts a Callable to a Play services Task continuation: when the preceding task completes, then
 * hands the Callable and that task to one of four CrashlyticsWorker functions, picked by kind, and
 * anything they throw propagates out of then.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.concurrent.Callable;

public final class CrashlyticsTaskContinuation implements Continuation {
    public final int kind;
    public final Callable callable;

    public CrashlyticsTaskContinuation(Callable callable, int i) {
        this.kind = i;
        this.callable = callable;
    }

    @Override
    public final Object then(Task task) throws Exception {
        switch (kind) {
            case 0: return CrashlyticsWorker.b((Callable) callable, (Task) task);
            case 1: return CrashlyticsWorker.g((Callable) callable, (Task) task);
            case 2: return CrashlyticsWorker.a((Callable) callable, (Task) task);
            // Any kind other than 0, 1 or 2 ends here.
            default: return CrashlyticsWorker.f((Callable) callable, (Task) task);
        }
    }
}
