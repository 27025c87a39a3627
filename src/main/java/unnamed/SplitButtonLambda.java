/*
 * Captures a shape, padding, a layout direction and a three-argument content function. When
 * invoked with a Composer and an int, it passes all of them to SplitButtonDefaults.f for kind 0,
 * or to SplitButtonDefaults.a for any other kind.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SplitButtonLambda implements Function2 {
    public final int kind;
    public final Shape shape;
    public final PaddingValues padding;
    public final LayoutDirection direction;
    public final Function3 content;

    public SplitButtonLambda(Shape shape, PaddingValues paddingValues, LayoutDirection layoutDirection, Function3 function3, int kind) {
        this.kind = kind;
        this.shape = shape;
        this.padding = paddingValues;
        this.direction = layoutDirection;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is unboxed from Integer, so it must be non-null. The content function is handed
        // over as it is and is not called here.
        switch (this.kind) {
            case 0:
                return SplitButtonDefaults.f(this.shape, this.padding, this.direction, this.content, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SplitButtonDefaults.a(this.shape, this.padding, this.direction, this.content, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
