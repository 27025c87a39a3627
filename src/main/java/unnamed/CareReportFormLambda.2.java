/*
 * Holds a care report form, a timestamp, its config, a validation result and a Compose mutable
 * state, so that a preview composable can be run later with only the composer and change flags.
 * When invoked, kind 0 goes to the editor preview renderer and any other kind to the default
 * renderer. Both renderers receive the same five captured values, followed by the composer and the
 * unboxed change mask.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;

import kotlin.jvm.functions.Function2;

/**
 * A {@link Function2} that passes its captured care report form state to a {@link CareReportFormCardKt}
 * composable.
 */
public final class CareReportFormLambda implements kotlin.jvm.functions.Function2 {
    public final de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.CareReportForm form;

    public final kotlinx.datetime.LocalDateTime time;

    public final de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig.CareReport config;

    public final de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation.CareReportValidation validation;

    /**
     * Shared by reference with whoever created it, so state writes made inside the renderer are
     * visible to every other holder of this MutableState.
     */
    public final androidx.compose.runtime.MutableState state;

    /**
     * Set only by the caller and never range-checked: 0 picks the editor preview, and every other
     * value picks the default preview.
     */
    public final int kind;

    public CareReportFormLambda(de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.CareReportForm form, kotlinx.datetime.LocalDateTime time, de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig.CareReport config, de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation.CareReportValidation validation, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.form = form;
        this.time = time;
        this.config = config;
        this.validation = validation;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return switch (this.kind) {
            // The second argument must be a boxed Integer; a null value or another type fails at
            // the cast or unboxing before anything is rendered.
            case 0 -> de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.renderCategoryPreviewEditor(this.form, this.time, this.config, this.validation, this.state, ((androidx.compose.runtime.Composer) composer), ((Integer) changed).intValue());
            default -> de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.renderCategoryPreviewDefault(this.form, this.time, this.config, this.validation, this.state, ((androidx.compose.runtime.Composer) composer), ((Integer) changed).intValue());
        };
    }
}
