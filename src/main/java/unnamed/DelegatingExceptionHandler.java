/*
 * Routes uncaught exceptions to one of two static handlers, passing the stored target with the
 * thread and throwable. Type 0 casts the target to a kotlin Function1 for LlamaLlm.c. Any other
 * type casts it to a Sentry ILogger for SentryFrameMetricsCollector.d.
 */
package unnamed;

import com.dravanix.LlamaLlm;

import io.sentry.ILogger;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;

import kotlin.jvm.functions.Function1;

public final class DelegatingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final int handlerType;
    /**
     * Its runtime type must match handlerType. Otherwise the cast throws ClassCastException inside
     * the exception handler itself.
     */
    public final Object target;

    public DelegatingExceptionHandler(Object obj, int i) {
        this.handlerType = i;
        this.target = obj;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        int i = this.handlerType;
        Object obj = this.target;
        switch (i) {
            case 0:
                LlamaLlm.c((Function1) obj, thread, th);
                return;
            default:
                SentryFrameMetricsCollector.d((ILogger) obj, thread, th);
                return;
        }
    }
}
