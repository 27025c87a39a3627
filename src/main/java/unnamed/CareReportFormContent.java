/*
 * Holds a care report form, a date-time, its config and its validation so a two-argument function
 * can forward them later. On invoke they go, with a Composer and an int, to one of two static
 * functions of CareReportFormCardKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class CareReportFormContent implements Function2 {

    public final int mode;
    public final SeniorCareForm.CareReportForm form;
    public final LocalDateTime time;
    public final SeniorCareFormConfig.CareReport config;
    public final SeniorCareFormValidation.CareReportValidation validation;

    public CareReportFormContent(SeniorCareForm.CareReportForm careReportForm, LocalDateTime localDateTime, SeniorCareFormConfig.CareReport careReport, SeniorCareFormValidation.CareReportValidation careReportValidation, int mode) {
        this.mode = mode;
        this.form = careReportForm;
        this.time = localDateTime;
        this.config = careReport;
        this.validation = careReportValidation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Mode 0 picks the first function and any other value the default. p1 must be a Composer
        // and p2 an Integer, or the casts throw ClassCastException. A null p2 throws
        // NullPointerException when it is unboxed.
        switch (this.mode) {
            case 0:
                return CareReportFormCardKt.Y(this.form, this.time, this.config, this.validation, (Composer)p1, ((Integer)p2).intValue());
            default:
                return CareReportFormCardKt.y0(this.form, this.time, this.config, this.validation, (Composer)p1, ((Integer)p2).intValue());
        }
    }
}
