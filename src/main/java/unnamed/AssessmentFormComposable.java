/*
 * Wraps one of two composable functions from AssessmentFormCardKt as a two-argument Kotlin
 * function that takes a Composer and a boxed Int. On every call it passes the captured state, form
 * config, assessment form, validation and LocalDateTime unchanged, then the composer and the
 * unboxed int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class AssessmentFormComposable implements Function2 {
    public final MutableState state;
    public final HospitalFormConfig config;
    public final HospitalForm.AssessmentForm form;
    public final HospitalFormValidation.AssessmentValidation validation;
    public final LocalDateTime time;
    /**
     * Mode 0 selects d. Every other value selects z.
     */
    public final int mode;

    public AssessmentFormComposable(MutableState mutableState, HospitalFormConfig hospitalFormConfig, HospitalForm.AssessmentForm assessmentForm, HospitalFormValidation.AssessmentValidation assessmentValidation, LocalDateTime localDateTime, int mode) {
        this.mode = mode;
        this.state = mutableState;
        this.config = hospitalFormConfig;
        this.form = assessmentForm;
        this.validation = assessmentValidation;
        this.time = localDateTime;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Case 0 has no body and comes after default, so it leaves the switch and falls through to
        // the call below. Only mode 0 reaches d.
        switch (this.mode) {
            default: {
                Composer composer = (Composer)composerObj;
                // Unboxing the second argument throws NullPointerException if it is null, and a
                // non-Integer argument throws ClassCastException.
                int changed = (Integer)changedObj;
                Object result = AssessmentFormCardKt.z(this.state, this.config, this.form, this.validation, this.time, composer, changed);
                return result;
            }
            case 0: 
        }
        Composer composer = (Composer)composerObj;
        int changed = (Integer)changedObj;
        Object result = AssessmentFormCardKt.d(this.state, this.config, this.form, this.validation, this.time, composer, changed);
        return result;
    }
}
