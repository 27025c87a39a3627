/*
 * Stores a checked flag and its change callback so that a composable can be run later as a
 * Function2 taking a Composer and an int. Kind 0 calls selectableButton, and every other kind
 * calls selectableButtonContent with the same values.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.button.DaldaroButtonKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DaldaroButtonComposable implements Function2 {
    public final boolean checked;
    public final int kind;
    public final Function1 onCheckedChange;

    public DaldaroButtonComposable(int i, boolean z, Function1 function1) {
        this.kind = i;
        this.checked = z;
        this.onCheckedChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Casting and unboxing happen before the switch, so a wrong or null argument fails
        // whatever the kind.
        int changed = (Integer) obj2;
        switch (i) {
            case 0:
                return DaldaroButtonKt.selectableButton(this.checked, this.onCheckedChange, composer, changed);
            default:
                return DaldaroButtonKt.selectableButtonContent(this.checked, this.onCheckedChange, composer, changed);
        }
    }
}
