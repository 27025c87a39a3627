/*
 * Wraps one of two Compose divider draw routines as a Function1 over DrawScope, with thickness and
 * color fixed at construction, so it can be passed on as a draw callback.
 */
package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class DividerDrawFunction implements Function1 {
    // 0 selects the first divider draw routine, anything else the second
    public final int variant;
    public final float thickness;
    public final long color;

    /**
     * The parameter order is variant, color, thickness, which differs from the field order.
     */
    public DividerDrawFunction(int i, long j, float f) {
        this.variant = i;
        this.thickness = f;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return DividerKt.b(this.thickness, this.color, (DrawScope) obj);
            default:
                return DividerKt.e(this.thickness, this.color, (DrawScope) obj);
        }
    }
}
