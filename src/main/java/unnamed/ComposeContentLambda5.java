/*
 * Captures the arguments of one of four composable calls so the call can be replayed later as a
 * two-argument function. Each constructor sets type to 0, 1, 2 or 3 and spreads its nine arguments
 * over the same shared fields, so one slot holds values of different types depending on the
 * constructor. invoke reads type, casts obj to Composer and obj2 to Integer, casts each field back
 * to what its constructor stored, and forwards everything to FieldKt.a, IconButtonKt.y,
 * NavigationEventHandlerKt.p or SwitchKt.b, returning that call's result. Every field is final, so
 * each invoke repeats the same call with the same captured values.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigationevent.compose.NavigationEventHandlerKt;
import androidx.navigationevent.compose.NavigationEventState;

import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig;
import de.daldaro.sdk.hospital.ui.components.forms.FieldKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda5 implements Function2 {

    /**
     * Selects the branch in invoke. Only the constructors set it, to 0 through 3, and any value
     * other than 0, 1 or 2 takes the default branch.
     */
    public final int type;
    /**
     * function, box, manager, dependentStrategy and callback are untyped slots whose content
     * depends on type. For example, box holds a HospitalFormConfigField for type 0 but a
     * MutableInteractionSource for type 1. A change to one constructor's slot layout must be
     * mirrored in the matching casts in invoke, or the call fails with ClassCastException.
     */
    public final Object function;
    public final boolean pluginId;
    public final Object box;
    public final Object manager;
    public final boolean jarPath;
    public final Function dependentStrategy;
    public final Object callback;
    /**
     * modifier and defaultFlags are passed in that order as the two ints just before the composer
     * in every branch. This modifier is an int, unlike the Modifier kept in callback.
     */
    public final int modifier;
    public final int defaultFlags;

    public ComposeContentLambda5(HospitalForm.GenericHospitalForm.Group group, InternalGenericHospitalFormConfig.HospitalFormConfigField hospitalFormConfigField, String str, Function1 function1, Modifier modifier, boolean z, boolean z2, int i, int i2) {
        this.type = 0;
        this.function = group;
        this.box = hospitalFormConfigField;
        this.manager = str;
        this.dependentStrategy = function1;
        this.callback = modifier;
        this.pluginId = z;
        this.jarPath = z2;
        this.modifier = i;
        this.defaultFlags = i2;
    }

    /**
     * Type 1 puts the IconToggleButtonColors in function and the trailing Function2 in manager,
     * matching the casts in the case 1 branch.
     */
    public ComposeContentLambda5(boolean z, Function1 function1, Modifier modifier, boolean z2, IconToggleButtonColors iconToggleButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2) {
        this.type = 1;
        this.pluginId = z;
        this.dependentStrategy = function1;
        this.callback = modifier;
        this.jarPath = z2;
        this.function = iconToggleButtonColors;
        this.box = mutableInteractionSource;
        this.manager = function2;
        this.modifier = i;
        this.defaultFlags = i2;
    }

    /**
     * Type 2 is the only layout without a Modifier; its four Function0 values fill box, manager,
     * dependentStrategy and callback.
     */
    public ComposeContentLambda5(NavigationEventState navigationEventState, boolean z, Function0 function0, Function0 function02, boolean z2, Function0 function03, Function0 function04, int i, int i2) {
        this.type = 2;
        this.function = navigationEventState;
        this.pluginId = z;
        this.box = function0;
        this.manager = function02;
        this.jarPath = z2;
        this.dependentStrategy = function03;
        this.callback = function04;
        this.modifier = i;
        this.defaultFlags = i2;
    }

    /**
     * Type 3 reuses the type 1 slots for the first boolean, the Function1 and the Modifier, but
     * puts its Function2 in function and its SwitchColors in box.
     */
    public ComposeContentLambda5(boolean z, Function1 function1, Modifier modifier, Function2 function2, boolean z2, SwitchColors switchColors, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.type = 3;
        this.pluginId = z;
        this.dependentStrategy = function1;
        this.callback = modifier;
        this.function = function2;
        this.jarPath = z2;
        this.box = switchColors;
        this.manager = mutableInteractionSource;
        this.modifier = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a boxed Integer and is unboxed as the last argument; a null or non-Integer
        // second argument throws before any call is made.
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                return FieldKt.a((HospitalForm.GenericHospitalForm.Group) this.function, (InternalGenericHospitalFormConfig.HospitalFormConfigField) this.box, (String) this.manager, (Function1) this.dependentStrategy, (Modifier) this.callback, this.pluginId, this.jarPath, this.modifier, this.defaultFlags, composer, ((Integer) obj2).intValue());
            case 1:
                Composer composer2 = (Composer) obj;
                return IconButtonKt.y(this.pluginId, (Function1) this.dependentStrategy, (Modifier) this.callback, this.jarPath, (IconToggleButtonColors) this.function, (MutableInteractionSource) this.box, (Function2) this.manager, this.modifier, this.defaultFlags, composer2, ((Integer) obj2).intValue());
            case 2:
                Composer composer3 = (Composer) obj;
                return NavigationEventHandlerKt.p((NavigationEventState) this.function, this.pluginId, (Function0) this.box, (Function0) this.manager, this.jarPath, (Function0) this.dependentStrategy, (Function0) this.callback, this.modifier, this.defaultFlags, composer3, ((Integer) obj2).intValue());
            default:
                Composer composer4 = (Composer) obj;
                return SwitchKt.b(this.pluginId, (Function1) this.dependentStrategy, (Modifier) this.callback, (Function2) this.function, this.jarPath, (SwitchColors) this.box, (MutableInteractionSource) this.manager, this.modifier, this.defaultFlags, composer4, ((Integer) obj2).intValue());
        }
    }
}
