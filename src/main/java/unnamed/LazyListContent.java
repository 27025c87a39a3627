/*
 * Adapts one of three Compose content calls to a single three-argument Function3, picked by
 * variant and passing the stored Function4 along. The untyped arguments are cast to an item, a
 * Composer and a boxed Integer of change flags before the call.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyListContent implements Function3 {
    public final int variant;
    public final Function4 content;

    public LazyListContent(Function4 function4, int variant) {
        this.variant = variant;
        this.content = function4;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object item, Object composer, Object changed) {
        // Variant 0 needs a LazyItemScope item, while 1 and every other value need a Pair; a wrong
        // argument type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return LazyListScope.b(this.content, (LazyItemScope) item, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return MovableContentKt.k(this.content, (Pair) item, (Composer) composer, ((Integer) changed).intValue());
            default:
                return MovableContentKt.a(this.content, (Pair) item, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
