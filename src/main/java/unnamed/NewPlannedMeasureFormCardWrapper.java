/*
 * Function2 for a planned-measure form card. It captures the senior-care config, form, validation
 * and timestamp, and on each invocation forwards them, followed by the incoming Composer and int,
 * to one of four static functions in NewPlannedMeasureFormCardKt. The constructor's type decides
 * which one. The captured values are final, so every call on one instance sees the same objects.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NewPlannedMeasureFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

final public class NewPlannedMeasureFormCardWrapper implements Function2 {
    /**
     * 0, 1 and 2 select r, i and q. Any other value selects k.
     */
    public final int type;
    public final SeniorCareFormConfig config;
    public final SeniorCareForm.NewPlannedMeasureForm form;
    public final SeniorCareFormValidation.NewPlannedMeasureValidation validation;
    public final LocalDateTime dateTime;

    public NewPlannedMeasureFormCardWrapper(SeniorCareFormConfig seniorCareFormConfig, SeniorCareForm.NewPlannedMeasureForm newPlannedMeasureForm, SeniorCareFormValidation.NewPlannedMeasureValidation newPlannedMeasureValidation, LocalDateTime localDateTime, int i) {
        this.type = i;
        this.config = seniorCareFormConfig;
        this.form = newPlannedMeasureForm;
        this.validation = newPlannedMeasureValidation;
        this.dateTime = localDateTime;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to Composer and unboxes obj2, so a null second argument throws
        // NullPointerException before the target runs. The arguments go in constructor order:
        // config, form, validation, dateTime. This differs from CareReportFormCardWrapper, where
        // the MutableState values come first.
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return NewPlannedMeasureFormCardKt.r(this.config, this.form, this.validation, this.dateTime, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return NewPlannedMeasureFormCardKt.i(this.config, this.form, this.validation, this.dateTime, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return NewPlannedMeasureFormCardKt.q(this.config, this.form, this.validation, this.dateTime, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return NewPlannedMeasureFormCardKt.k(this.config, this.form, this.validation, this.dateTime, composer, intValue);
            }
        }
    }
}
