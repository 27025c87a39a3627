/*
 * Binds a lazy list state and a coroutine scope to one of four date picker helper functions and
 * runs the chosen one as a no-argument Function0. Kinds 0 and 1 return the helper's result as is,
 * while kind 2, kind 3 and any other value wrap the helper's boolean in a Boolean.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LazyListScrollAction implements Function0 {
    public final CoroutineScope scope;
    public final LazyListState listState;
    public final int kind;

    public LazyListScrollAction(CoroutineScope coroutineScope, LazyListState lazyListState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        boolean e;
        switch (this.kind) {
            case 0:
                return DatePickerKt.H(this.listState, this.scope);
            case 1:
                return DatePickerKt.V(this.listState, this.scope);
            case 2:
                e = DateRangePickerKt.e(this.listState, this.scope);
                return Boolean.valueOf(e);
            default:
                e = DateRangePickerKt.b(this.listState, this.scope);
                return Boolean.valueOf(e);
        }
    }

    /**
     * Same as the other constructor, with the first two parameters swapped.
     */
    public LazyListScrollAction(LazyListState lazyListState, CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.listState = lazyListState;
        this.scope = coroutineScope;
    }
}
