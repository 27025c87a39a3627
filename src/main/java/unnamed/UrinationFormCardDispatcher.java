/*
 * Packages a urination form, its validation, a date-time and a MutableState so that either of two
 * preview composables can run later through the two-argument `invoke`, with the Composer and an
 * int. Type 0 renders `previewSurfaceContent`, and any other value renders
 * `previewControlsContent`. Both receive the same four values. The same MutableState object is
 * passed on each call, so a value written through it is seen by later invocations.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.UrinationFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class UrinationFormCardDispatcher
implements Function2 {
    public final int type;
    public final SeniorCareForm.UrinationForm form;
    public final SeniorCareFormValidation.UrinationValidation validation;
    public final LocalDateTime dateTime;
    public final MutableState state;

    /**
     * Type is the last parameter. None of the arguments is checked for null here.
     */
    public UrinationFormCardDispatcher(SeniorCareForm.UrinationForm urinationForm, SeniorCareFormValidation.UrinationValidation urinationValidation, LocalDateTime localDateTime, MutableState mutableState, int type) {
        this.type = type;
        this.form = urinationForm;
        this.validation = urinationValidation;
        this.dateTime = localDateTime;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a non-null Integer. Otherwise a ClassCastException or
        // NullPointerException is thrown.
        Composer composer = (Composer)p1;
        int intValue = (Integer)p2;
        // Fields are read into locals so both branches pass the same four values in the same
        // order.
        SeniorCareForm.UrinationForm urinationForm = this.form;
        SeniorCareFormValidation.UrinationValidation urinationValidation = this.validation;
        int type = this.type;
        MutableState mutableState = this.state;
        LocalDateTime localDateTime = this.dateTime;
        switch (type) {
            default: {
                return UrinationFormCardKt.previewControlsContent(urinationForm, urinationValidation, localDateTime, mutableState, composer, intValue);
            }
            // Both branches return, so no code follows the switch, and unlisted types go to the
            // controls preview.
            case 0: {
                return UrinationFormCardKt.previewSurfaceContent(urinationForm, urinationValidation, localDateTime, mutableState, composer, intValue);
            }
        }
    }
}
