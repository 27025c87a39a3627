/*
 * Wraps one of several two-int calls as a Kotlin Function0. The constructor stores a receiver
 * object and two ints, and invoke passes them to the call chosen by caseIndex, first casting the
 * receiver to the type that call expects.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.paging.PagingData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;

public final class DeferredCall implements Function0 {
    // Selects which call invoke() makes.
    public final int caseIndex;
    public final Object receiver;
    public final int firstArg;
    public final int secondArg;

    public DeferredCall(int firstArg, int secondArg, Object receiver, int i) {
        this.caseIndex = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.receiver = receiver;
    }

    /**
     * Both constructors fill the same fields and take the case index last; they differ only in
     * where the receiver sits among the arguments.
     */
    public DeferredCall(Object receiver, int firstArg, int secondArg, int i) {
        this.caseIndex = i;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Http2Connection.ReaderRunnable.b((Http2Connection) this.receiver, this.firstArg, this.secondArg);
            // Example: new DeferredCall(4, 2, strategy, 1).invoke() returns LazyGridStateKt.c(4,
            // 2, strategy). A receiver of the wrong type throws ClassCastException at the cast.
            case 1:
                return LazyGridStateKt.c(this.firstArg, this.secondArg, (LazyGridPrefetchStrategy) this.receiver);
            case 2:
                return LazyListStateKt.c(this.firstArg, this.secondArg, (LazyListPrefetchStrategy) this.receiver);
            default:
                return ((PagingData.Companion) null).d((List) this.receiver, this.firstArg, this.secondArg);
        }
    }
}
