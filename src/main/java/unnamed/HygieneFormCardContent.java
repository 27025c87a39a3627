/*
 * Wraps one hygiene form card composable as a Function2 that the Compose runtime calls with a
 * Composer and an Integer. Every branch receives the same captured form, validation and date-time,
 * so kind alone picks the helper: 0 calls HygieneFormCardKt.i, 1 calls e, 2 calls n, and any other
 * value calls c.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.HygieneFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class HygieneFormCardContent implements Function2 {

    public final int kind;

    public final SeniorCareForm.HygieneForm form;

    public final SeniorCareFormValidation.HygieneValidation validation;

    public final LocalDateTime dateTime;

    public HygieneFormCardContent(SeniorCareForm.HygieneForm hygieneForm, SeniorCareFormValidation.HygieneValidation hygieneValidation, LocalDateTime localDateTime, int i) {
        this.kind = i;
        this.form = hygieneForm;
        this.validation = hygieneValidation;
        this.dateTime = localDateTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Integer argument is unboxed before the call, so a null second argument
                // throws a NullPointerException instead of reaching the helper.
                return HygieneFormCardKt.i(this.form, this.validation, this.dateTime, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return HygieneFormCardKt.e(this.form, this.validation, this.dateTime, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return HygieneFormCardKt.n(this.form, this.validation, this.dateTime, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return HygieneFormCardKt.c(this.form, this.validation, this.dateTime, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
