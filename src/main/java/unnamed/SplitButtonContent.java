/*
 * Captures a long, a Shape, PaddingValues, a LayoutDirection and a Function3. On invoke it passes
 * them unchanged, with the Composer and int it receives, to SplitButtonDefaults.p for index 0 or
 * SplitButtonDefaults.d for any other index.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SplitButtonContent implements Function2 {
    public final int index;
    /**
     * Kept as a primitive long and handed on without conversion.
     */
    public final long color;
    public final Shape shape;
    public final PaddingValues paddingValues;
    public final LayoutDirection layoutDirection;
    public final Function3 content;

    /**
     * index is the last constructor argument and the long is the first.
     */
    public SplitButtonContent(long j, Shape shape, PaddingValues paddingValues, LayoutDirection layoutDirection, Function3 function3, int i) {
        this.index = i;
        this.color = j;
        this.shape = shape;
        this.paddingValues = paddingValues;
        this.layoutDirection = layoutDirection;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer for this unboxing to succeed.
        int intValue = (Integer) obj2;
        long j = this.color;
        Shape shape = this.shape;
        PaddingValues paddingValues = this.paddingValues;
        LayoutDirection layoutDirection = this.layoutDirection;
        Function3 function3 = this.content;
        Composer composer = (Composer) obj;
        switch (this.index) {
            case 0:
                return SplitButtonDefaults.p(j, shape, paddingValues, layoutDirection, function3, composer, intValue);
            default:
                return SplitButtonDefaults.d(j, shape, paddingValues, layoutDirection, function3, composer, intValue);
        }
    }
}
