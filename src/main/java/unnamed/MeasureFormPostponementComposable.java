/*
 * Function2 adapter for Compose that captures a MeasureGroupValidation, a MeasureGroupForm, a
 * SeniorCareFormConfig and a LocalDateTime. On invoke it passes them, with the Composer and
 * changed flags, to one of three MeasureFormCardPostponementContentKt functions picked by mode.
 * The captured fields are final, so every invoke sees the same four objects; only the Composer and
 * flags change from call to call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardPostponementContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureFormPostponementComposable implements Function2 {
    public final int mode;
    public final SeniorCareFormValidation.MeasureGroupValidation validation;
    public final SeniorCareForm.MeasureGroupForm form;
    public final SeniorCareFormConfig config;
    public final LocalDateTime now;

    public MeasureFormPostponementComposable(SeniorCareFormValidation.MeasureGroupValidation measureGroupValidation, SeniorCareForm.MeasureGroupForm measureGroupForm, SeniorCareFormConfig seniorCareFormConfig, LocalDateTime localDateTime, int i) {
        this.mode = i;
        this.validation = measureGroupValidation;
        this.form = measureGroupForm;
        this.config = seniorCareFormConfig;
        this.now = localDateTime;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        // Converted before the switch, so a second argument that is not an Integer fails in every
        // mode before any delegate runs.
        int intValue = ((Integer) changedArg).intValue();
        SeniorCareFormValidation.MeasureGroupValidation measureGroupValidation = this.validation;
        SeniorCareForm.MeasureGroupForm measureGroupForm = this.form;
        SeniorCareFormConfig seniorCareFormConfig = this.config;
        LocalDateTime localDateTime = this.now;
        // A first argument that is not a Composer throws ClassCastException here, still before the
        // switch.
        Composer composer = (Composer) composerArg;
        switch (mode) {
            case 0:
                return MeasureFormCardPostponementContentKt.k(measureGroupValidation, measureGroupForm, seniorCareFormConfig, localDateTime, composer, intValue);
            case 1:
                return MeasureFormCardPostponementContentKt.j(measureGroupValidation, measureGroupForm, seniorCareFormConfig, localDateTime, composer, intValue);
            // Reached by every mode other than 0 and 1, with the argument order unchanged.
            default:
                return MeasureFormCardPostponementContentKt.d(measureGroupValidation, measureGroupForm, seniorCareFormConfig, localDateTime, composer, intValue);
        }
    }
}
