/*
 * Composable lambda that renders one of two input composables. Each constructor fixes kind and
 * fills the shared Object fields with its own types, so the casts in invoke match the constructor
 * that was used. The String constructor leads to ManualRegistrationContentKt.h and the hospital
 * number constructor leads to NumberPromptKt.a, both called with the Composer and changed int
 * Compose passes in.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.deviceregistration.manualregistration.ManualRegistrationContentKt;
import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig;
import de.daldaro.sdk.hospital.ui.components.prompts.NumberPromptKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NumberFieldComposable implements Function2 {

    public final int kind;
    /**
     * Holds a String for kind 0 or a FieldAnswer.Number for kind 1. In the same way, constraint
     * and extra hold a String each for kind 0, or a Number.Range and a Map for kind 1.
     */
    public final Object value;
    public final Object constraint;
    public final Object extra;
    public final boolean enabled;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int option;
    public final int changed;
    public final int defaults;

    public NumberFieldComposable(String value, String constraint, String extra, Function1 onChange, Modifier modifier, boolean enabled, int option, int changed, int defaults) {
        this.kind = 0;
        this.value = value;
        this.constraint = constraint;
        this.extra = extra;
        this.onChange = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.option = option;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Function1 onChange = this.onChange;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        int option = this.option;
        int changed = this.changed;
        int defaults = this.defaults;
        Object extra = this.extra;
        Object constraint = this.constraint;
        switch (this.kind) {
            // The three captured strings keep their constructor order, and enabled is passed after
            // modifier in this call.
            case 0:
                String firstText = (String) this.value;
                String secondText = (String) constraint;
                String thirdText = (String) extra;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return ManualRegistrationContentKt.h(firstText, secondText, thirdText, onChange, modifier, enabled, option, changed, defaults, composer, intValue);
            default:
                // The argument order differs from kind 0: enabled comes before onChange, and the
                // Map sits between option and changed.
                return NumberPromptKt.a((HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Number) this.value, (InternalGenericHospitalFormConfig.HospitalFormConfigField.Number.Range) constraint, enabled, onChange, modifier, option, (Map) extra, changed, defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * Sets kind 1 so invoke takes the default branch and casts value, constraint and extra back to
     * these three types.
     */
    public NumberFieldComposable(HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Number number, InternalGenericHospitalFormConfig.HospitalFormConfigField.Number.Range range, boolean enabled, Function1 onChange, Modifier modifier, int option, Map map, int changed, int defaults) {
        this.kind = 1;
        this.value = number;
        this.constraint = range;
        this.enabled = enabled;
        this.onChange = onChange;
        this.modifier = modifier;
        this.option = option;
        this.extra = map;
        this.changed = changed;
        this.defaults = defaults;
    }
}
