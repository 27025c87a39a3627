/*
 * Holds rulers, an x and y offset and a Measurable as a Function1 over a placement scope. invoke
 * forwards them to RulerAlignmentKt.c when mode is 0, or to RulerAlignmentKt.b for any other mode.
 */
package unnamed;

import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RectRulers;

import kotlin.jvm.functions.Function1;

public final class RulerPlacementLambda implements Function1 {
    // Selects which placement function invoke() calls
    public final int mode;
    public final RectRulers rulers;
    public final int offsetX;
    public final int offsetY;
    public final Measurable measurable;

    /**
     * All five values are fixed at construction and passed unchanged on each invoke, so repeated
     * placement passes use the same offsets and measurable.
     */
    public RulerPlacementLambda(RectRulers rulers, int offsetX, int offsetY, Measurable measurable, int mode) {
        this.mode = mode;
        this.rulers = rulers;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.measurable = measurable;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        int mode = this.mode;
        Measurable measurable = this.measurable;
        Placeable.PlacementScope scope = (Placeable.PlacementScope)scopeArg;
        switch (mode) {
            default: {
                return RulerAlignmentKt.b(this.rulers, this.offsetX, this.offsetY, measurable, scope);
            }
            case 0: 
        }
        return RulerAlignmentKt.c(this.rulers, this.offsetX, this.offsetY, measurable, scope);
    }
}
