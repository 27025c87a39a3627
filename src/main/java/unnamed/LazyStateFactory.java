/*
 * Supplies an object on demand. Each invoke passes the stored cache window, index and offset to
 * LazyGridStateKt.a when the variant is 0, and to LazyListStateKt.b for any other variant,
 * returning that call's result.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import kotlin.jvm.functions.Function0;

public final class LazyStateFactory implements Function0 {
    public final int variant;
    public final LazyLayoutCacheWindow cacheWindow;
    public final int initialIndex;
    public final int initialOffset;
    public LazyStateFactory(LazyLayoutCacheWindow cacheWindow, int initialIndex, int initialOffset, int variant) {
        this.variant = variant;
        this.cacheWindow = cacheWindow;
        this.initialIndex = initialIndex;
        this.initialOffset = initialOffset;
    }

    @Override
    public final Object invoke() {
        switch(this.variant) {
            case 0:
                return LazyGridStateKt.a(this.cacheWindow, this.initialIndex, this.initialOffset);
            default:
                return LazyListStateKt.b(this.cacheWindow, this.initialIndex, this.initialOffset);
        }
    }

}
