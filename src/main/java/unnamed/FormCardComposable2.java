/*
 * Holds the arguments for one of two form-card composables and forwards them when Compose calls it
 * as a two-argument function. Each constructor fixes kind and stores its parameters in generic
 * Object fields. invoke casts those fields back to the types that constructor took and appends the
 * Composer and the integer changed flags it receives. Any number of calls can reuse the same
 * captured values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyWeightFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiSlotDisclosureConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormCardComposable2 implements Function2 {
    /**
     * kind 0 selects the body-weight card and kind 1 the wound-creation card. Any value other than
     * 0 takes the wound path, but the constructors set only 0 and 1.
     */
    public final int kind;
    /**
     * The meaning of the four slots depends on kind. For kind 1: primary is the form, secondary
     * the speech UI context, tertiary the naming config, quaternary the form config and extra a
     * State. For kind 0: primary is the form config, secondary the naming config, tertiary the
     * disclosure config, quaternary the form and extra the weight value.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Function1 onChange;
    public final boolean enabled;
    public final Object validation;
    public final Object extra;

    /**
     * Wound-creation variant. Its parameter order differs from the slot order, so onChange and the
     * naming config land in their own fields.
     */
    public FormCardComposable2(SeniorCareForm.WoundCreationForm woundCreationForm, SeniorCareSpeechUiContext seniorCareSpeechUiContext, Function1 onChange, SeniorCareNamingConfig seniorCareNamingConfig, SeniorCareFormConfig.WoundCreation woundCreation, SeniorCareFormValidation.WoundCreationValidation woundCreationValidation, boolean enabled, State state) {
        this.kind = 1;
        this.primary = woundCreationForm;
        this.secondary = seniorCareSpeechUiContext;
        this.onChange = onChange;
        this.tertiary = seniorCareNamingConfig;
        this.quaternary = woundCreation;
        this.validation = woundCreationValidation;
        this.enabled = enabled;
        this.extra = state;
    }

    /**
     * Body-weight variant. The weight value is stored boxed in extra and may be null.
     */
    public FormCardComposable2(HospitalFormConfig.BodyWeight bodyWeight, HospitalNamingConfig hospitalNamingConfig, SpeechUiSlotDisclosureConfig speechUiSlotDisclosureConfig, HospitalForm.BodyWeightForm bodyWeightForm, Function1 onChange, boolean enabled, HospitalFormValidation.SimpleVitalValidation simpleVitalValidation, Double weightValue) {
        this.kind = 0;
        this.primary = bodyWeight;
        this.secondary = hospitalNamingConfig;
        this.tertiary = speechUiSlotDisclosureConfig;
        this.quaternary = bodyWeightForm;
        this.onChange = onChange;
        this.enabled = enabled;
        this.validation = simpleVitalValidation;
        this.extra = weightValue;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object extra = this.extra;
        Object validation = this.validation;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        Function1 onChange = this.onChange;
        switch (this.kind) {
            case 0:
                // Arguments follow the body-weight constructor's order, slot by slot, with the
                // Composer and the unboxed changed flags last.
                return BodyWeightFormCardKt.i(
                        (HospitalFormConfig.BodyWeight) primary,
                        (HospitalNamingConfig) secondary,
                        (SpeechUiSlotDisclosureConfig) tertiary,
                        (HospitalForm.BodyWeightForm) quaternary,
                        onChange,
                        this.enabled,
                        (HospitalFormValidation.SimpleVitalValidation) validation,
                        (Double) extra,
                        (Composer) composer,
                        ((Integer) changed).intValue());
            default:
                // Here onChange comes third, right after secondary, matching the wound
                // constructor's parameter order rather than the slot order.
                return WoundCreationFormCardKt.r(
                        (SeniorCareForm.WoundCreationForm) primary,
                        (SeniorCareSpeechUiContext) secondary,
                        onChange,
                        (SeniorCareNamingConfig) tertiary,
                        (SeniorCareFormConfig.WoundCreation) quaternary,
                        (SeniorCareFormValidation.WoundCreationValidation) validation,
                        this.enabled,
                        (State) extra,
                        (Composer) composer,
                        ((Integer) changed).intValue());
        }
    }
}
