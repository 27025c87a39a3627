/*
 * Serves as one Function3 for three Compose calls, chosen by kind. Kinds 0 and 2 treat the
 * arguments as MeasureScope, Measurable and Constraints and pass lambda1 before lambda0. Kind 1
 * treats them as Modifier, Composer and an Integer, passes lambda0 first and unboxes the third
 * argument, so a null there throws NullPointerException. The two-argument constructor always
 * selects kind 1.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.ToggleFloatingActionButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeFunction3Adapter implements Function3 {
    public final int kind;
    public final Function0 lambda0;
    public final Function1 lambda1;

    public ComposeFunction3Adapter(Function0 lambda0, Function1 lambda1) {
        this.kind = 1;
        this.lambda0 = lambda0;
        this.lambda1 = lambda1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p0, Object p1, Object p2) {
        Modifier modifier;
        // A kind other than 0 or 1 falls through to the ToggleFloatingActionButtonDefaults call.
        switch (this.kind) {
            case 0:
                MeasureScope scope = (MeasureScope) p0;
                Measurable measurable = (Measurable) p1;
                Constraints constraints = (Constraints) p2;
                return FloatingActionButtonMenuKt.p(this.lambda1, this.lambda0, scope, measurable, constraints);
            case 1:
                modifier = (Modifier) p0;
                Composer composer = (Composer) p1;
                return SelectionMagnifierKt.a(this.lambda0, this.lambda1, modifier, composer, ((Integer) p2).intValue());
            default:
                MeasureScope scope2 = (MeasureScope) p0;
                Measurable measurable2 = (Measurable) p1;
                Constraints constraints2 = (Constraints) p2;
                return ToggleFloatingActionButtonDefaults.f(this.lambda1, this.lambda0, scope2, measurable2, constraints2);
        }
    }

    public ComposeFunction3Adapter(Function1 lambda1, Function0 lambda0, int kind) {
        this.kind = kind;
        this.lambda1 = lambda1;
        this.lambda0 = lambda0;
    }
}
