/*
 * Has the measure-block shape of a layout modifier (a MeasureScope, a Measurable and Constraints)
 * and also carries a RectRulers value. invoke forwards all four to one of two RulerAlignmentKt
 * helpers: e for variant 0 and a for any other value. The result is returned as an untyped Object,
 * as Function3 requires.
 */
package unnamed;

import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.RectRulers;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class RectRulersMeasure implements Function3 {
    // Selects which RulerAlignmentKt target is invoked.
    public final int variant;
    public final RectRulers rulers;

    public RectRulersMeasure(RectRulers rulers, int variant) {
        this.variant = variant;
        this.rulers = rulers;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObj, Object measurableObj, Object constraintsObj) {
        MeasureScope scope = (MeasureScope) scopeObj;
        Measurable measurable = (Measurable) measurableObj;
        // Constraints arrives as an Object because Function3 is generic, so it must be cast back
        // before the helper call.
        Constraints constraints = (Constraints) constraintsObj;
        switch (this.variant) {
            case 0:
                return RulerAlignmentKt.e(this.rulers, scope, measurable, constraints);
            default:
                return RulerAlignmentKt.a(this.rulers, scope, measurable, constraints);
        }
    }
}
