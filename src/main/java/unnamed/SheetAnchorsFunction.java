/*
 * Captures three floats and a target object as a one-argument function. Kind 0 passes them with a
 * SheetState to BottomSheetScaffoldKt.s and casts the argument to DraggableAnchorsConfig. Kind 1
 * passes them with a Placeable to HorizontalCenterOpticallyKt.b and casts the argument to a
 * placement scope.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.HorizontalCenterOpticallyKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class SheetAnchorsFunction implements Function1 {

    public final int kind;
    public final float first;
    public final float second;
    public final float third;
    public final Object target;

    public SheetAnchorsFunction(float f, float f2, float f3, Placeable placeable) {
        this.kind = 1;
        this.first = f;
        this.second = f2;
        this.third = f3;
        this.target = placeable;
    }

    public SheetAnchorsFunction(float f, float f2, SheetState sheetState, float f3) {
        this.kind = 0;
        this.first = f;
        this.second = f2;
        this.target = sheetState;
        // The sheet state comes in third but is stored in target, and f3 goes into third, so
        // invoke passes the floats in the same order for both kinds.
        this.third = f3;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        float f2 = this.third;
        float f3 = this.second;
        float f4 = this.first;
        switch (i) {
            case 0:
                return BottomSheetScaffoldKt.s(f4, f3, (SheetState) obj2, f2, (DraggableAnchorsConfig) obj);
            default:
                return HorizontalCenterOpticallyKt.b(f4, f3, f2, (Placeable) obj2, (Placeable.PlacementScope) obj);
        }
    }
}
