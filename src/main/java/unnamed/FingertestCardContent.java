/*
 * Function2 that renders one of three FingertestFormCardKt helpers for a fixed form and its
 * validation, so the card can be handed to anything expecting a composable slot of Composer and
 * change flags. Form and validation are captured once; each invocation supplies a fresh Composer
 * and change mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FingertestFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

public final class FingertestCardContent implements Function2 {
    /**
     * Values 0 and 1 have their own helpers; 2 and every other value use the default helper i.
     */
    public final int selector;
    public final HospitalForm.FingertestForm form;
    public final HospitalFormValidation.FingertestFormValidation validation;

    public FingertestCardContent(HospitalForm.FingertestForm fingertestForm, HospitalFormValidation.FingertestFormValidation fingertestFormValidation, int i) {
        this.selector = i;
        this.form = fingertestForm;
        this.validation = fingertestFormValidation;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        HospitalFormValidation.FingertestFormValidation fingertestFormValidation = this.validation;
        HospitalForm.FingertestForm fingertestForm = this.form;
        Composer composer2 = (Composer) composer;
        // A null change value throws NullPointerException and a non-Integer throws
        // ClassCastException here, before any helper runs.
        int intValue = ((Integer) changed).intValue();
        switch (this.selector) {
            case 0:
                return FingertestFormCardKt.a(fingertestForm, fingertestFormValidation, composer2, intValue);
            case 1:
                return FingertestFormCardKt.j(fingertestForm, fingertestFormValidation, composer2, intValue);
            default:
                return FingertestFormCardKt.i(fingertestForm, fingertestFormValidation, composer2, intValue);
        }
    }
}
