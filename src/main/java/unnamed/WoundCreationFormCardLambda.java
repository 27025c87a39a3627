/*
 * Binds a WoundCreationForm, a LocalDateTime and a MutableState and, when called with a Composer
 * and an int, calls WoundCreationPreviewForm for kind 0 or SpeechEditorPreview for any other kind.
 * Both get the same three values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class WoundCreationFormCardLambda implements Function2 {
    public final int kind;
    public final SeniorCareForm.WoundCreationForm form;
    public final LocalDateTime dateTime;
    /**
     * The same MutableState object is passed on every invocation, so values written through it are
     * seen by later calls.
     */
    public final MutableState state;

    public WoundCreationFormCardLambda(SeniorCareForm.WoundCreationForm woundCreationForm, LocalDateTime localDateTime, MutableState mutableState, int i) {
        this.kind = i;
        this.form = woundCreationForm;
        this.dateTime = localDateTime;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Unboxed here, so a null second argument throws NullPointerException.
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return WoundCreationFormCardKt.WoundCreationPreviewForm(this.form, this.dateTime, this.state, composer, iIntValue);
            default:
                return WoundCreationFormCardKt.SpeechEditorPreview(this.form, this.dateTime, this.state, composer, iIntValue);
        }
    }
}
