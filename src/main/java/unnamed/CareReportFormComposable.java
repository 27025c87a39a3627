/*
 * Holds a care report form, a timestamp, its config and its validation, and on each invoke passes
 * them with the given composer and flags to one of two CareReportFormCardKt render functions,
 * picked by classId. The four values are captured once in the constructor, while the composer and
 * flags come fresh with each call. The flags argument must be a non-null Integer, since it is cast
 * and unboxed before the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class CareReportFormComposable implements Function2 {
    public final int classId;
    public final HospitalForm.CareReportForm form;
    public final LocalDateTime time;
    public final HospitalFormConfig.CareReport config;
    public final HospitalFormValidation.CareReportValidation validation;

    public CareReportFormComposable(HospitalForm.CareReportForm form, LocalDateTime time, HospitalFormConfig.CareReport config, HospitalFormValidation.CareReportValidation validation, int classId) {
        this.classId = classId;
        this.form = form;
        this.time = time;
        this.config = config;
        this.validation = validation;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Only classId 0 renders the preview content; any other value, including negatives,
        // renders the default preview content.
        switch (this.classId) {
            case 0: {
                return CareReportFormCardKt.renderPreviewContent(this.form, this.time, this.config, this.validation, (Composer)composer, ((Integer)flags).intValue());
            }
        }
        return CareReportFormCardKt.renderPreviewDefaultContent(this.form, this.time, this.config, this.validation, (Composer)composer, ((Integer)flags).intValue());
    }
}
