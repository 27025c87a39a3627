/*
 * Function2 that holds the three MutableState values, form, timestamp, config and validation of a
 * care-report form card. When invoked with a Composer and an int, it forwards all seven captured
 * values followed by those two arguments to one of four static functions in CareReportFormCardKt.
 * The type given to the constructor fixes the target. The captured fields are final, so every
 * invocation of one instance reuses the same objects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

final public class CareReportFormCardWrapper implements Function2 {
    /**
     * 0, 1 and 2 select P, h and X. Any other value selects o.
     */
    public final int type;
    /**
     * The three MutableState values are passed, in constructor order, as the first three arguments
     * of every target. Swapping them in the constructor call swaps them in the target.
     */
    public final MutableState nameValidation;
    public final MutableState generalQuestionValidation;
    public final MutableState pauseValidation;
    public final HospitalForm.CareReportForm form;
    public final LocalDateTime dateTime;
    public final HospitalFormConfig.CareReport report;
    public final HospitalFormValidation.CareReportValidation validation;

    public CareReportFormCardWrapper(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, HospitalForm.CareReportForm careReportForm, LocalDateTime localDateTime, HospitalFormConfig.CareReport careReport, HospitalFormValidation.CareReportValidation careReportValidation, int i) {
        this.type = i;
        this.nameValidation = mutableState;
        this.generalQuestionValidation = mutableState2;
        this.pauseValidation = mutableState3;
        this.form = careReportForm;
        this.dateTime = localDateTime;
        this.report = careReport;
        this.validation = careReportValidation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to Composer and unboxes obj2 as Integer, so a null or non-Integer
        // second argument throws before the target runs.
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return CareReportFormCardKt.P(this.nameValidation, this.generalQuestionValidation, this.pauseValidation, this.form, this.dateTime, this.report, this.validation, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return CareReportFormCardKt.h(this.nameValidation, this.generalQuestionValidation, this.pauseValidation, this.form, this.dateTime, this.report, this.validation, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return CareReportFormCardKt.X(this.nameValidation, this.generalQuestionValidation, this.pauseValidation, this.form, this.dateTime, this.report, this.validation, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return CareReportFormCardKt.o(this.nameValidation, this.generalQuestionValidation, this.pauseValidation, this.form, this.dateTime, this.report, this.validation, composer, intValue);
            }
        }
    }
}
