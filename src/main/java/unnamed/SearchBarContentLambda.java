/*
 * Adapts two SearchBar content composables to the three-argument Kotlin function shape. The
 * constructor captures the colors and the content lambda, and invoke adds the received scope,
 * Composer and int. Variant 0 expects a ColumnScope as the first argument, and every other variant
 * expects an AnimatedVisibilityScope.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class SearchBarContentLambda implements Function3 {
    public final int variant;
    public final Function3 content;
    public final SearchBarColors colors;

    public SearchBarContentLambda(SearchBarColors searchBarColors, Function3 function3, int i) {
        this.variant = i;
        this.colors = searchBarColors;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // The third argument is unboxed as Integer, so null throws NullPointerException
                // before the call.
                int intValue = ((Integer) obj3).intValue();
                return SearchBarKt.r0(this.colors, this.content, (ColumnScope) obj, (Composer) obj2, intValue);
            default:
                int intValue2 = ((Integer) obj3).intValue();
                return SearchBarKt.W(this.colors, this.content, (AnimatedVisibilityScope) obj, (Composer) obj2, intValue2);
        }
    }
}
