/*
 * Wraps a ThreadParker in a no-argument function that returns a boxed boolean. Kind 0 yields
 * ThreadParker.d of the parker, and any other kind yields ThreadParker.c.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.atomicfu.locks.ThreadParker;

public final class ThreadParkerLambda implements Function0 {
    public final ThreadParker parker;
    public final int kind;

    public ThreadParkerLambda(ThreadParker threadParker, int i) {
        this.kind = i;
        this.parker = threadParker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result;
        int i = this.kind;
        ThreadParker threadParker = this.parker;
        switch (i) {
            case 0:
                result = ThreadParker.d(threadParker);
                break;
            default:
                result = ThreadParker.c(threadParker);
                break;
        }
        // Boolean.valueOf returns the shared TRUE or FALSE instance, so no new object is created
        // per call.
        return Boolean.valueOf(result);
    }
}
