/*
 * Two-argument function object that holds a float value and a target and passes them, with the
 * call's arguments, to one of three library calls chosen by kind. Kind 0 expects a SheetState
 * target with IntSize and Constraints arguments, kind 1 a Function3 target with a Composer and an
 * Integer, and any other kind a Density target with two Floats; a mismatched target or argument
 * fails its cast.
 */
package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SheetLayoutInvoker implements Function2 {
    public final int kind;
    public final float value;
    public final Object target;

    /**
     * The parameter order differs from the field order: value comes first, then kind, then target.
     */
    public SheetLayoutInvoker(float f, int i, Object obj) {
        this.kind = i;
        this.target = obj;
        this.value = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                float f = this.value;
                return BottomSheetScaffoldKt.q((SheetState) this.target, f, (IntSize) obj, (Constraints) obj2);
            case 1:
                return BottomSheetScaffoldKt.b((Function3) this.target, this.value, (Composer) obj, ((Integer) obj2).intValue());
            default:
                float f2 = this.value;
                return CarouselKt.j((Density) this.target, f2, (Float) obj, (Float) obj2);
        }
    }
}
