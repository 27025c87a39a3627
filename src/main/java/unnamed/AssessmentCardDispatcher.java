/*
 * Binds a hospital form config, an assessment form, its validation result and a date-time into one
 * Function2 that Compose can call with a Composer and a changed-flags value. The kind fixed at
 * construction picks one of ten static AssessmentFormCardKt functions. Each function receives the
 * same four stored values plus both call arguments, and its result is returned unchanged. Kinds 0
 * through 8 select i, v, F, E, P, l, B, t and s in that order, and every other kind, negative ones
 * included, falls to r.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class AssessmentCardDispatcher implements Function2 {
    public final HospitalFormConfig config;
    public final HospitalForm.AssessmentForm form;
    public final HospitalFormValidation.AssessmentValidation validation;
    public final LocalDateTime dateTime;
    /**
     * Read on every invoke and never changed, so one instance always renders through the same
     * function.
     */
    public final int kind;

    public AssessmentCardDispatcher(HospitalFormConfig hospitalFormConfig, HospitalForm.AssessmentForm assessmentForm, HospitalFormValidation.AssessmentValidation assessmentValidation, LocalDateTime localDateTime, int i) {
        this.kind = i;
        this.config = hospitalFormConfig;
        this.form = assessmentForm;
        this.validation = assessmentValidation;
        this.dateTime = localDateTime;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return switch (this.kind) {
            // Listed first, but the switch matches by value, so default still only catches kinds
            // outside 0 to 8, for example 9 or -1.
            default -> {
                yield AssessmentFormCardKt.r(this.config,
                        this.form, this.validation, this.dateTime,
                        (Composer) composer, (Integer) changed);
            }
            case 0 -> {
                yield AssessmentFormCardKt.i(this.config,
                        this.form, this.validation, this.dateTime,
                        (Composer) composer, (Integer) changed);
            }
            case 1 -> {
                yield AssessmentFormCardKt.v(this.config,
                        this.form, this.validation, this.dateTime,
                        (Composer) composer, (Integer) changed);
            }
            case 2 -> {
                yield AssessmentFormCardKt.F(this.config,
                        this.form, this.validation, this.dateTime,
                        (Composer) composer, (Integer) changed);
            }
            case 3 -> {
                yield AssessmentFormCardKt.E(this.config,
                        this.form, this.validation, this.dateTime,
                        (Composer) composer, (Integer) changed);
            }
            case 4 -> {
                yield AssessmentFormCardKt.P(this.config,
                        this.form, this.validation, this.dateTime,
                        (Composer) composer, (Integer) changed);
            }
            case 5 -> {
                yield AssessmentFormCardKt.l(this.config,
                        this.form, this.validation, this.dateTime,
                        (Composer) composer, (Integer) changed);
            }
            case 6 -> {
                yield AssessmentFormCardKt.B(this.config,
                        this.form, this.validation, this.dateTime,
                        (Composer) composer, (Integer) changed);
            }
            case 7 -> {
                yield AssessmentFormCardKt.t(this.config,
                        this.form, this.validation, this.dateTime,
                        (Composer) composer, (Integer) changed);
            }
            case 8 -> {
                yield AssessmentFormCardKt.s(this.config,
                        this.form, this.validation, this.dateTime,
                        (Composer) composer, (Integer) changed);
            }
        };
    }
}
