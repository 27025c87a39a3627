/*
 * Wraps four captured measure-group postponement values as a Compose content function taking a
 * Composer and an int. It passes them, with both arguments, to one of two functions in
 * MeasureFormCardPostponementContentKt chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardPostponementContentKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureFormCardPostponementLambda implements Function2 {
    /**
     * 0 selects the first function; any other value selects the second.
     */
    public final int kind;
    public final HospitalFormValidation.MeasureGroupValidation validation;
    public final HospitalForm.MeasureGroupForm form;
    public final HospitalFormConfig config;
    public final LocalDateTime time;

    /**
     * kind comes last in the constructor and is not checked, so every non-zero value behaves the
     * same.
     */
    public MeasureFormCardPostponementLambda(HospitalFormValidation.MeasureGroupValidation measureGroupValidation, HospitalForm.MeasureGroupForm measureGroupForm, HospitalFormConfig hospitalFormConfig, LocalDateTime localDateTime, int i) {
        this.kind = i;
        this.validation = measureGroupValidation;
        this.form = measureGroupForm;
        this.config = hospitalFormConfig;
        this.time = localDateTime;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The int is passed through unchanged, and both calls take the same arguments in the same
        // order: validation, form, config, time, composer, int.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return MeasureFormCardPostponementContentKt.i(this.validation, this.form, this.config, this.time, composer, intValue);
            default:
                return MeasureFormCardPostponementContentKt.a(this.validation, this.form, this.config, this.time, composer, intValue);
        }
    }
}
