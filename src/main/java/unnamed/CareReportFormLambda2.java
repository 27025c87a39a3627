/*
 * Packs four MutableState holders, a care report form, a date-time, its config and its validation
 * into a two-argument Kotlin function that Compose calls with a Composer and an int. On invoke,
 * the int given at construction chooses whether CareReportFormCardKt.J or CareReportFormCardKt.U
 * runs. Either helper receives all eight captured values in the same order, followed by the two
 * call arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class CareReportFormLambda2 implements Function2 {
    public final int switching_field;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final SeniorCareForm.CareReportForm form;
    public final LocalDateTime dateTime;
    public final SeniorCareFormConfig.CareReport config;
    public final SeniorCareFormValidation.CareReportValidation validation;

    /**
     * The mode is the last parameter but is stored first, and the four states keep their argument
     * order, so swapping two of them changes which state each helper sees.
     */
    public CareReportFormLambda2(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, SeniorCareForm.CareReportForm careReportForm, LocalDateTime localDateTime, SeniorCareFormConfig.CareReport careReport, SeniorCareFormValidation.CareReportValidation careReportValidation, int i) {
        this.switching_field = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.form = careReportForm;
        this.dateTime = localDateTime;
        this.config = careReport;
        this.validation = careReportValidation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        Composer composer = (Composer) obj;
        // obj2 is unboxed straight to int, so a null second argument throws NullPointerException
        // before either helper runs.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return CareReportFormCardKt.J(this.firstState, this.secondState, this.thirdState, this.fourthState, this.form, this.dateTime, this.config, this.validation, composer, intValue);
            // Any mode except 0 takes this branch.
            default:
                return CareReportFormCardKt.U(this.firstState, this.secondState, this.thirdState, this.fourthState, this.form, this.dateTime, this.config, this.validation, composer, intValue);
        }
    }
}
