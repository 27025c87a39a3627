/*
 * Passes a single captured State, plus a Composer and an int, to one of six composable functions
 * chosen by mode, and returns whatever that function returns. All six targets take the same three
 * arguments in the same order.
 */
package unnamed;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.forms.inspection.ui.OpenHandsfreeItemsButtonKt;

import kotlin.jvm.functions.Function2;

public final class MaterialComponentsComposable implements Function2 {
    public final State state;
    /**
     * Modes 0 to 4 select AppBarColumnKt.g, AppBarRowKt.a, ButtonGroupKt.h,
     * ModalBottomSheet_androidKt.g and OpenHandsfreeItemsButtonKt.f. Any other value selects
     * WideNavigationRail_androidKt.c.
     */
    public final int mode;

    public MaterialComponentsComposable(State state, int i) {
        this.mode = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Object result;
        int n = this.mode;
        State state = this.state;
        Composer $composer = (Composer) composerObj;
        // Before any branch runs, intValue throws NullPointerException on a null second argument,
        // and the cast throws ClassCastException on a non-Integer.
        int $changed = ((Integer) changedObj).intValue();
        switch (n) {
            case 0:
                result = AppBarColumnKt.g(state, $composer, $changed);
                break;
            case 1:
                result = AppBarRowKt.a(state, $composer, $changed);
                break;
            case 2:
                result = ButtonGroupKt.h(state, $composer, $changed);
                break;
            case 3:
                result = ModalBottomSheet_androidKt.g(state, $composer, $changed);
                break;
            case 4:
                result = OpenHandsfreeItemsButtonKt.f(state, $composer, $changed);
                break;
            default:
                result = WideNavigationRail_androidKt.c(state, $composer, $changed);
                break;
        }
        return result;
    }
}
