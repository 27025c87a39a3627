/*
 * A Compose content lambda that renders one of the measure form card contents for not done, not
 * needed, refused or resident absent. kind picks the target, and each target receives the same
 * captured state, form, validation and time, plus the Composer and int passed to invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotDoneContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotNeededContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardRefusedContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardResidentAbsentContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureFormCardInvoker implements Function2 {
    public final int kind;
    public final MutableState state;
    public final SeniorCareForm.MeasureGroupForm form;
    public final SeniorCareFormValidation.MeasureGroupValidation validation;
    public final LocalDateTime time;

    /**
     * kind is stored unchecked; 0 to 6 select specific targets, and any other value falls through
     * to residentAbsentCardContent.
     */
    public MeasureFormCardInvoker(MutableState state, SeniorCareForm.MeasureGroupForm form,
            SeniorCareFormValidation.MeasureGroupValidation validation, LocalDateTime time, int kind) {
        this.kind = kind;
        this.state = state;
        this.form = form;
        this.validation = validation;
        this.time = time;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Even kinds call the plain content and odd kinds call the card variant: 0 and 1 are not
        // done, 2 and 3 not needed, 4 and 5 refused, and 6 is resident absent, with 7 reaching its
        // card variant through default.
        switch (this.kind) {
            case 0:
                // arg1 must be a Composer and arg2 an Integer; other types throw
                // ClassCastException, and a null arg2 throws on intValue.
                return MeasureFormCardNotDoneContentKt.notDoneContent(this.state, this.form, this.validation, this.time, ((Composer) arg1), ((Integer) arg2).intValue());
            case 1:
                return MeasureFormCardNotDoneContentKt.notDoneCardContent(this.state, this.form, this.validation, this.time, ((Composer) arg1), ((Integer) arg2).intValue());
            case 2:
                return MeasureFormCardNotNeededContentKt.notNeededContent(this.state, this.form, this.validation, this.time, ((Composer) arg1), ((Integer) arg2).intValue());
            case 3:
                return MeasureFormCardNotNeededContentKt.notNeededCardContent(this.state, this.form, this.validation, this.time, ((Composer) arg1), ((Integer) arg2).intValue());
            case 4:
                return MeasureFormCardRefusedContentKt.refusedContent(this.state, this.form, this.validation, this.time, ((Composer) arg1), ((Integer) arg2).intValue());
            case 5:
                return MeasureFormCardRefusedContentKt.refusedCardContent(this.state, this.form, this.validation, this.time, ((Composer) arg1), ((Integer) arg2).intValue());
            case 6:
                return MeasureFormCardResidentAbsentContentKt.residentAbsentContent(this.state, this.form, this.validation, this.time, ((Composer) arg1), ((Integer) arg2).intValue());
            default:
                return MeasureFormCardResidentAbsentContentKt.residentAbsentCardContent(this.state, this.form, this.validation, this.time, ((Composer) arg1), ((Integer) arg2).intValue());
        }
    }
}
