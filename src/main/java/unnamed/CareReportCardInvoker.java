/*
 * Binds a care report form, a date-time, the report config, its validation and a mutable state
 * into a two-argument function. When Compose-style code calls it with a Composer and an int, the
 * same five values go either to CareReportFormCardCategoryContent or to renderCategoryPreviewForm,
 * chosen by mode.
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

public final class CareReportCardInvoker implements Function2 {
    public final SeniorCareForm.CareReportForm form;
    public final int mode;
    public final SeniorCareFormConfig.CareReport report;
    public final MutableState state;
    public final LocalDateTime time;
    public final SeniorCareFormValidation.CareReportValidation validation;

    /**
     * All five captured values are final and shared by both branches, so an instance always works
     * with the objects it was built with, and passing a different form or state needs a new
     * invoker.
     */
    public CareReportCardInvoker(SeniorCareForm.CareReportForm careReportForm, LocalDateTime localDateTime, SeniorCareFormConfig.CareReport careReport, SeniorCareFormValidation.CareReportValidation careReportValidation, MutableState mutableState, int mode) {
        this.mode = mode;
        this.form = careReportForm;
        this.time = localDateTime;
        this.report = careReport;
        this.validation = careReportValidation;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Mode 0 picks the category content call, and any other mode picks the preview call. The
        // second argument is cast to Integer and unboxed, so anything else throws before either
        // call.
        switch (mode) {
        case 0:

            return CareReportFormCardKt.CareReportFormCardCategoryContent(this.form, this.time, this.report, this.validation, this.state, (Composer) composer, ((Integer) changed).intValue());
        default:

            return CareReportFormCardKt.renderCategoryPreviewForm(this.form, this.time, this.report, this.validation, this.state, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
