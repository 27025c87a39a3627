/*
 * Binds one excretion form, its configuration, its validation result and a date-time into a
 * Compose-style Function2. invoke receives a Composer and a boxed int and passes them, after the
 * four captured values, to one of seven functions of the excretion form card class. The selector
 * is fixed at construction, so each instance always calls the same function.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.MedifoxDanExcretionFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MedifoxDanExcretionFormContent implements Function2 {
    public final int classId;
    public final SeniorCareFormConfig.MedifoxDanExcretion excretion;
    public final SeniorCareForm.MedifoxDanExcretionForm form;
    public final LocalDateTime time;
    public final SeniorCareFormValidation.MedifoxDanExcretionValidation validation;

    /**
     * The selector comes last in the parameter list, after the form, config, validation and time,
     * which are stored unchecked and shared by every branch.
     */
    public MedifoxDanExcretionFormContent(SeniorCareForm.MedifoxDanExcretionForm medifoxDanExcretionForm, SeniorCareFormConfig.MedifoxDanExcretion medifoxDanExcretion, SeniorCareFormValidation.MedifoxDanExcretionValidation medifoxDanExcretionValidation, LocalDateTime localDateTime, int i) {
        this.classId = i;
        this.form = medifoxDanExcretionForm;
        this.excretion = medifoxDanExcretion;
        this.validation = medifoxDanExcretionValidation;
        this.time = localDateTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Selectors 0 to 5 each have their own branch; any other value, including 6 or a negative
        // one, uses the default call.
        switch (this.classId) {
            case 0:
                // The int argument is unboxed before the call, so a null Integer fails here with a
                // NullPointerException.
                return MedifoxDanExcretionFormCardKt.p(this.form, this.excretion, this.validation, this.time, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return MedifoxDanExcretionFormCardKt.B(this.form, this.excretion, this.validation, this.time, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return MedifoxDanExcretionFormCardKt.r(this.form, this.excretion, this.validation, this.time, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return MedifoxDanExcretionFormCardKt.G(this.form, this.excretion, this.validation, this.time, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return MedifoxDanExcretionFormCardKt.j(this.form, this.excretion, this.validation, this.time, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return MedifoxDanExcretionFormCardKt.e(this.form, this.excretion, this.validation, this.time, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MedifoxDanExcretionFormCardKt.a(this.form, this.excretion, this.validation, this.time, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
