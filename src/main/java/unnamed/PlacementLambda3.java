/*
 * Placement callback that receives a Placeable.PlacementScope as its single argument and forwards
 * it, with the captured Placeable and integer offset, to one of three layout helpers chosen by id.
 * Ids 0 and 1 use the accessibility helpers, and all others use the floating action button menu
 * helper.
 */
package unnamed;

import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda3 implements Function1 {
    public final int classId;
    public final Placeable placeable;
    public final int offset;

    /**
     * Arguments are (offset, classId, placeable), not in field order.
     */
    public PlacementLambda3(int offset, int classId, Placeable placeable) {
        this.classId = classId;
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        int i2 = this.offset;
        Placeable placeable = this.placeable;
        // The argument is cast unchecked, so passing anything but a PlacementScope throws
        // ClassCastException.
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;

        switch (i) {
            case 0:
                return AccessibilityUtilKt.f(placeable, i2, placementScope);
            case 1:
                return AccessibilityUtilKt.c(placeable, i2, placementScope);
            default:
                return FloatingActionButtonMenuKt.l(placeable, i2, placementScope);
        }
    }
}
