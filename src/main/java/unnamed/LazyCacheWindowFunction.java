/*
 * Binds a lazy layout cache window into a Function1 that takes a List and passes both to a static
 * companion method of LazyGridState or LazyListState, depending on kind. The argument must be a
 * List, otherwise the cast throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyCacheWindowFunction implements Function1 {
    // 0 selects the grid state, anything else the list state.
    public final int kind;
    public final LazyLayoutCacheWindow cacheWindow;

    public LazyCacheWindowFunction(LazyLayoutCacheWindow cacheWindow, int kind) {
        this.kind = kind;
        this.cacheWindow = cacheWindow;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return LazyGridState.Companion.d(this.cacheWindow, (List) obj);
            default:
                return LazyListState.Companion.b(this.cacheWindow, (List) obj);
        }
    }
}
