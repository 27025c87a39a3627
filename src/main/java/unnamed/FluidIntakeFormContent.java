/*
 * Holds one fluid-intake form with its config, validation, date-time, text and MutableState. It
 * renders them through one of three preview composables when the Compose runtime calls it with a
 * Composer and a changed int. All three branches pass the same six values in the same order, so
 * the selector only decides the preview: 0 the speech editor, 1 the card surface, anything else
 * the rounded surface.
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

public final class FluidIntakeFormContent implements Function2 {
    public final int selector;
    public final HospitalForm.FluidIntakeForm form;
    public final HospitalFormConfig.FluidIntake config;
    public final HospitalFormValidation.FluidIntakeValidation validation;
    public final LocalDateTime dateTime;
    public final String text;
    public final MutableState state;

    /**
     * The selector comes last in the constructor but is the first field set; the other six are
     * stored as given.
     */
    public FluidIntakeFormContent(HospitalForm.FluidIntakeForm fluidIntakeForm, HospitalFormConfig.FluidIntake fluidIntake, HospitalFormValidation.FluidIntakeValidation fluidIntakeValidation, LocalDateTime localDateTime, String text, MutableState mutableState, int selector) {
        this.selector = selector;
        this.form = fluidIntakeForm;
        this.config = fluidIntake;
        this.validation = fluidIntakeValidation;
        this.dateTime = localDateTime;
        this.text = text;
        // The same MutableState instance goes to whichever preview runs, so anything else holding
        // that instance sees the same state object.
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Negative selectors and any value above 1 land in the rounded-surface preview.
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) composerObject;
                // The changed int arrives boxed as an Integer; it is unboxed here and passed after
                // the composer.
                int changed = ((Integer) changedObject).intValue();
                return FluidIntakeFormCardKt.FluidIntakeFormSpeechEditorPreview(this.form, this.config, this.validation, this.dateTime, this.text, this.state, composer, changed);
            case 1:
                Composer composer2 = (Composer) composerObject;
                int changed2 = ((Integer) changedObject).intValue();
                return FluidIntakeFormCardKt.FluidIntakeFormCardSurfacePreview(this.form, this.config, this.validation, this.dateTime, this.text, this.state, composer2, changed2);
            default:
                Composer composer3 = (Composer) composerObject;
                int changed3 = ((Integer) changedObject).intValue();
                return FluidIntakeFormCardKt.FluidIntakeFormRoundedSurfacePreview(this.form, this.config, this.validation, this.dateTime, this.text, this.state, composer3, changed3);
        }
    }
}
