/*
 * Stores the arguments of a composable call and replays them when invoked with a Composer and an
 * int. Kind 0 calls ConsentGateKt.ConsentGateContent and any other kind calls DatePickerKt.K, each
 * with the same six stored values in the same order. Kind is set by the constructor used, not
 * passed in: the two overloads take the same values and differ only in whether the boolean or the
 * Function0 comes first.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.sdk.hospital.ui.components.gate.ConsentGateKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConsentGateContentLambda implements Function2 {
    public final int kind;
    public final Function0 action;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;
    public final int defaultMask;

    /**
     * Function0 first: this overload fixes kind 1, the DatePickerKt branch.
     */
    public ConsentGateContentLambda(Function0 function0, boolean z, Modifier modifier, Function2 function2, int i, int i2) {
        this.kind = 1;
        this.action = function0;
        this.enabled = z;
        this.modifier = modifier;
        this.content = function2;
        this.changed = i;
        this.defaultMask = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Function0 function0 = this.action;
        Function2 function2 = this.content;
        Modifier modifier = this.modifier;
        int i2 = this.defaultMask;
        int i3 = this.changed;
        boolean z = this.enabled;
        Composer composer = (Composer) obj;
        // Unboxed here, so a null second argument throws NullPointerException.
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ConsentGateKt.ConsentGateContent(function0, z, modifier, function2, i3, i2, composer, iIntValue);
            default:
                return DatePickerKt.K(function0, z, modifier, function2, i3, i2, composer, iIntValue);
        }
    }

    /**
     * Boolean first: this overload fixes kind 0, the consent gate branch.
     */
    public ConsentGateContentLambda(boolean z, Function0 function0, Modifier modifier, Function2 function2, int i, int i2) {
        this.kind = 0;
        this.enabled = z;
        this.action = function0;
        this.modifier = modifier;
        this.content = function2;
        this.changed = i;
        this.defaultMask = i2;
    }
}
