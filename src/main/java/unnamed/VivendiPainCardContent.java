/*
 * Defers one of three Vivendi pain-form card content calls until composition. The value, config,
 * validation and time stored at construction are passed, with the Composer and the unboxed
 * Integer, to VivendiPainFormCardContentKt.f for id 0, s for id 1 or q for any other id. invoke
 * returns that call's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class VivendiPainCardContent implements Function2 {
    public final int id;
    public final SeniorCareForm.PainForm.Value.Vivendi value;
    public final SeniorCareFormConfig.Pain.Config.VivendiPain config;
    public final SeniorCareFormValidation.PainFormValidation validation;
    public final LocalDateTime time;

    /**
     * The id is the last constructor argument and never changes, so an instance always calls the
     * same function.
     */
    public VivendiPainCardContent(SeniorCareForm.PainForm.Value.Vivendi vivendi, SeniorCareFormConfig.Pain.Config.VivendiPain vivendiPain, SeniorCareFormValidation.PainFormValidation painFormValidation, LocalDateTime localDateTime, int i) {
        this.id = i;
        this.value = vivendi;
        this.config = vivendiPain;
        this.validation = painFormValidation;
        this.time = localDateTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the target changes with the id. All three calls take the four captured values in
        // the same order, followed by the Composer and the Integer.
        switch (this.id) {
            case 0:
                return VivendiPainFormCardContentKt.f(this.value, this.config, this.validation, this.time, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return VivendiPainFormCardContentKt.s(this.value, this.config, this.validation, this.time, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return VivendiPainFormCardContentKt.q(this.value, this.config, this.validation, this.time, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
