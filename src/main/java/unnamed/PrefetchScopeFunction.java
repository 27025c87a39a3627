/*
 * Adapts four static functions, from Compose lazy layouts, Compose snapshot lists and Ktor
 * websockets, to a one-argument Kotlin function. Each instance captures an int and one target
 * object, and applies both, with the call's argument, to the function the mode chooses.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import io.ktor.websocket.RawWebSocketCommonKt;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.io.Source;

public final class PrefetchScopeFunction implements Function1 {
    /**
     * The target must match the mode: a LazyGridState for 0, a LazyListState for 1, a kotlinx-io
     * Source for 2, and a Collection otherwise. The cast happens only when invoke runs, not at
     * construction.
     */
    public final Object target;
    public final int offset;
    public final int mode;

    public PrefetchScopeFunction(int offset, Object target, int mode) {
        this.mode = mode;
        this.offset = offset;
        this.target = target;
    }

    /**
     * Takes the same values as the other constructor, in a different parameter order and with the
     * target typed as ScrollableState.
     */
    public PrefetchScopeFunction(ScrollableState scrollableState, int offset, int mode) {
        this.mode = mode;
        this.target = scrollableState;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object t) {
        return switch (this.mode) {
            default -> {
                int n = this.offset;
                Collection collection = (Collection)this.target;
                // Here the argument must be a List. In modes 0 and 1 it must be a
                // NestedPrefetchScope, and in mode 2 a byte array.
                List list = (List)t;
                yield SnapshotStateList.a((int)n, (Collection)collection, (List)list);
            }
            case 1 -> {
                int n = this.offset;
                LazyListState lazyListState = (LazyListState)this.target;
                NestedPrefetchScope nestedPrefetchScope = (NestedPrefetchScope)t;
                yield LazyListState.d((LazyListState)lazyListState, (int)n, (NestedPrefetchScope)nestedPrefetchScope);
            }
            case 2 -> {
                int n = this.offset;
                Source source = (Source)this.target;
                byte[] bytes = (byte[])t;
                yield RawWebSocketCommonKt.a((int)n, (Source)source, (byte[])bytes);
            }
            case 0 -> {
                int n = this.offset;
                LazyGridState lazyGridState = (LazyGridState)this.target;
                NestedPrefetchScope nestedPrefetchScope = (NestedPrefetchScope)t;
                yield LazyGridState.b((LazyGridState)lazyGridState, (int)n, (NestedPrefetchScope)nestedPrefetchScope);
            }
        };
    }
}
