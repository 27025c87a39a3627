/*
 * Wraps one of three composable calls as a three-argument function, chosen by the constructor that
 * built the object. Each constructor fixes variant and stores its arguments. invoke later casts
 * them back and passes them on, together with the scope or modifier, the Composer and the unboxed
 * Integer it receives, to DeviceRegistrationScreenKt.m, SelectableKt.a or ToggleableKt.b.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.selection.SelectableKt;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;
import de.daldaro.core.mobile.deviceregistration.RegistrationState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SelectableComposable implements Function3 {
    public final boolean selected;
    /**
     * callback and state hold different types per variant: a Function1 and a RegistrationState for
     * 0, a Role and a Function0 for 1, and a Function1 and a Role for 2. The casts in invoke rely
     * on this pairing.
     */
    public final Object callback;
    public final boolean enabled;
    public final Object state;
    public final int variant;

    public SelectableComposable(boolean selected, Function1 function1, boolean enabled, RegistrationState registrationState) {
        this.variant = 0;
        this.selected = selected;
        this.callback = function1;
        this.enabled = enabled;
        this.state = registrationState;
    }

    public SelectableComposable(boolean selected, boolean enabled, Role role, Function0 function0) {
        this.variant = 1;
        this.selected = selected;
        this.enabled = enabled;
        this.callback = role;
        this.state = function0;
    }

    public SelectableComposable(boolean selected, boolean enabled, Role role, Function1 function1) {
        this.variant = 2;
        this.selected = selected;
        this.enabled = enabled;
        this.state = role;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                Function1 function1 = (Function1) this.callback;
                RegistrationState registrationState = (RegistrationState) this.state;
                // For variant 0 the first argument must be a ColumnScope, and for the others a
                // Modifier. In every variant the third argument must be an Integer.
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                return DeviceRegistrationScreenKt.m(this.selected, function1, this.enabled, registrationState, columnScope, composer, ((Integer) obj3).intValue());
            case 1:
                return SelectableKt.a(this.selected, this.enabled, (Role) this.callback, (Function0) this.state, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ToggleableKt.b(this.selected, this.enabled, (Role) this.state, (Function1) this.callback, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
