/*
 * Bundles four hygiene form composables behind one two-argument function. The constructor captures
 * the form, its validation and a LocalDateTime. invoke forwards them, with the Composer and int it
 * receives, to the function the index selects.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.HygieneFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class HygieneFormCardLambda implements Function2 {
    public final int index;
    public final HospitalForm.HygieneForm form;
    public final HospitalFormValidation.HygieneValidation validation;
    /**
     * Captured timestamp handed unchanged to whichever of the four functions runs.
     */
    public final LocalDateTime localDateTime;

    public HygieneFormCardLambda(HospitalForm.HygieneForm hygieneForm,
            HospitalFormValidation.HygieneValidation hygieneValidation, LocalDateTime localDateTime, int i) {
        this.index = i;
        this.form = hygieneForm;
        this.validation = hygieneValidation;
        this.localDateTime = localDateTime;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int intValue = (Integer) changedValue;
        // Index 0 is the card, 1 the content and 2 the fields; 3 and any other value, including
        // negatives, reach the details function.
        switch (this.index) {
            case 0:
                return HygieneFormCardKt.restartHygieneFormCard(form, validation, localDateTime, composer, intValue);
            case 1:
                return HygieneFormCardKt.restartHygieneFormContent(form, validation, localDateTime, composer, intValue);
            case 2:
                return HygieneFormCardKt.restartHygieneFormFields(form, validation, localDateTime, composer, intValue);
            default:
                return HygieneFormCardKt.restartHygieneFormDetails(form, validation, localDateTime, composer, intValue);
        }
    }
}
