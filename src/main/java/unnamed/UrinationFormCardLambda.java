/*
 * Two-argument composable lambda for the urination form card. It captures the form, its
 * validation, a time and a MutableState. On invoke it passes them, with the Composer and the
 * unboxed Integer, to one of two preview functions: id 0 selects the surface content and any other
 * id the column content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.UrinationFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

/** Calls one of the urination form card composables, chosen by id. */
public final class UrinationFormCardLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Only 0 is tested; every other value selects the column content.
     */
    public final int id;
    public final HospitalForm.UrinationForm form;
    public final HospitalFormValidation.UrinationValidation validation;
    public final LocalDateTime time;
    public final MutableState state;

    public UrinationFormCardLambda(HospitalForm.UrinationForm form, HospitalFormValidation.UrinationValidation validation, LocalDateTime localDateTime, MutableState mutableState, int i) {
        this.id = i;
        this.form = form;
        this.validation = validation;
        this.time = localDateTime;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // Both branches pass the same captured state object, and the second argument must
                // be a non-null Integer because it is unboxed.
                return UrinationFormCardKt.previewSurfaceContent(this.form, this.validation, this.time, this.state, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return UrinationFormCardKt.previewColumnContent(this.form, this.validation, this.time, this.state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
