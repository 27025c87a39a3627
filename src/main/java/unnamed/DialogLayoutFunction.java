/*
 * Two-argument composable callback that takes a Composer and an Integer and forwards them, with
 * two stored floats and two stored objects, to one of three targets by variant: 0 to
 * AlertDialogKt.f, 1 to SearchBarKt.J, any other value to standardPreviewContent. The objects are
 * cast only at call time, so their types must fit the chosen variant.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.LayoutDirection;

import de.daldaro.core.mobile.ui.speechui.views.SpeechUiButtonArrangementKt;

import kotlin.jvm.functions.Function2;

public final class DialogLayoutFunction implements Function2 {
    public final int variant;
    public final float firstValue;
    public final float secondValue;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Always builds variant 0, with the layout direction and content function in the two object
     * slots.
     */
    public DialogLayoutFunction(float f, float f2, LayoutDirection layoutDirection, Function2 function2) {
        this.variant = 0;
        this.firstValue = f;
        this.secondValue = f2;
        this.firstArg = layoutDirection;
        this.secondArg = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return AlertDialogKt.f(this.firstValue, this.secondValue, (LayoutDirection) this.firstArg, (Function2) this.secondArg, (Composer) obj, (Integer) obj2);
            case 1:
                // The objects come before the floats here, as in the default target and unlike
                // variant 0.
                return SearchBarKt.J((Shape) this.firstArg, (SearchBarColors) this.secondArg, this.firstValue, this.secondValue, (Composer) obj, (Integer) obj2);
            default:
                return SpeechUiButtonArrangementKt.standardPreviewContent((MutableState) this.firstArg, (MutableState) this.secondArg, this.firstValue, this.secondValue, (Composer) obj, (Integer) obj2);
        }
    }

    /**
     * The variant sits between the two objects in the parameter list.
     */
    public DialogLayoutFunction(float f, float f2, Object obj, int i, Object obj2) {
        this.variant = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.firstValue = f;
        this.secondValue = f2;
    }
}
