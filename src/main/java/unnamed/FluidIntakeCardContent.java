/*
 * Function2 that renders a fluid-intake form card by calling one of two FluidIntakeFormCardKt
 * helpers with seven captured values plus the Composer and change mask passed per call. The two
 * MutableState fields are references to state objects held by the caller as well, so a value
 * written through them by either side is seen by the other. Form, config, validation, time and
 * label stay fixed for the life of the instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class FluidIntakeCardContent implements Function2 {
    /**
     * Value 0 calls the helper r; any other value calls c.
     */
    public final int selector;
    public final MutableState inputState;
    public final HospitalFormConfig.FluidIntake intake;
    public final String label;
    public final MutableState pickerState;
    public final HospitalForm.FluidIntakeForm form;
    public final LocalDateTime time;
    public final HospitalFormValidation.FluidIntakeValidation validation;

    /**
     * The two MutableState parameters are the same type, so swapping them at a call site still
     * compiles: the first always becomes inputState and the second pickerState.
     */
    public FluidIntakeCardContent(MutableState mutableState, MutableState mutableState2, HospitalForm.FluidIntakeForm fluidIntakeForm, HospitalFormConfig.FluidIntake fluidIntake, HospitalFormValidation.FluidIntakeValidation fluidIntakeValidation, LocalDateTime localDateTime, String str, int i) {
        this.selector = i;
        this.inputState = mutableState;
        this.pickerState = mutableState2;
        this.form = fluidIntakeForm;
        this.intake = fluidIntake;
        this.validation = fluidIntakeValidation;
        this.time = localDateTime;
        this.label = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.selector) {
            case 0:
                // Both branches pass the same nine values in the same order, matching the
                // constructor's parameter order.
                return FluidIntakeFormCardKt.r(this.inputState, this.pickerState, this.form, this.intake, this.validation, this.time, this.label, (Composer) composer, ((Integer) changed).intValue());
            default:
                return FluidIntakeFormCardKt.c(this.inputState, this.pickerState, this.form, this.intake, this.validation, this.time, this.label, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
