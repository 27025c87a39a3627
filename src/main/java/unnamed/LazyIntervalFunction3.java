/*
 * Binds interval content and an item index into a three-argument Compose function for lazy grids
 * and lists. invoke unpacks an item scope, a Composer and an Integer. It forwards them, together
 * with the stored content and index, to the grid handler when classId is 0 and to the list handler
 * for any other value.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyIntervalFunction3 implements Function3 {
    public final int classId;
    public final Function4 content;
    public final int index;

    /**
     * The index comes before the selector in the arguments.
     */
    public LazyIntervalFunction3(Function4 function4, int i, int i2) {
        this.classId = i2;
        this.content = function4;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
                Composer composer = (Composer) obj2;
                // Unboxing throws NullPointerException if the third argument is null.
                int intValue = (Integer) obj3;
                return LazyGridIntervalContent.f(this.content, this.index, lazyGridItemScope, composer, intValue);
            default:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                return LazyListIntervalContent.d(this.content, this.index, lazyItemScope, composer2, intValue2);
        }
    }
}
