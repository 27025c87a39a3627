/*
 * Runs one of two wound-creation composables with the same six captured values: a scroll state,
 * three mutable states, the wound form and a date-time, followed by the Composer and an int. Kind
 * 0 calls woundCreationPreviewColumn, and every other kind calls previewContentColumn; both
 * receive the captured values in constructor order.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class WoundCardContentLambda implements Function2
{
    public final SeniorCareForm.WoundCreationForm woundForm;
    public final LocalDateTime dateTime;
    public final ScrollState scrollState;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    /**
     * Only 0 is tested, so any nonzero code selects previewContentColumn.
     */
    public final int kind;
    
    public WoundCardContentLambda(final ScrollState scrollState, final MutableState stateOne, final MutableState stateTwo, final MutableState stateThree, final SeniorCareForm.WoundCreationForm woundForm, final LocalDateTime dateTime, final int kind) {
        this.kind = kind;
        this.scrollState = scrollState;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.woundForm = woundForm;
        this.dateTime = dateTime;
    }
    
    /**
     * The (int) cast unboxes the second argument, so it must be a non-null Integer; the first
     * argument must be a Composer or the cast throws.
     */
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.kind) {
            default: {
                return WoundCreationFormCardKt.previewContentColumn(this.scrollState, this.stateOne, this.stateTwo, this.stateThree, this.woundForm, this.dateTime, (Composer)composer, (int)changed);
            }
            case 0: {
                return WoundCreationFormCardKt.woundCreationPreviewColumn(this.scrollState, this.stateOne, this.stateTwo, this.stateThree, this.woundForm, this.dateTime, (Composer)composer, (int)changed);
            }
        }
    }
}
