/*
 * Bundles the state and form data of a measure card into one Function2, so Compose can call it as
 * a content lambda. The constructor captures two MutableState holders, the group's validation,
 * form and configuration, and a LocalDateTime. invoke forwards all six, followed by the Composer
 * and the Integer, to one of two postponement content helpers chosen by the selector.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardPostponementContentKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureCardPostponementComposable implements Function2 {
    public final HospitalFormConfig config;
    public final HospitalForm.MeasureGroupForm form;
    public final MutableState flagState;
    public final LocalDateTime time;
    public final HospitalFormValidation.MeasureGroupValidation validation;
    public final MutableState valueState;
    public final int selector;

    /**
     * The first MutableState becomes valueState and the second becomes flagState. Both have the
     * same type, so callers must pass them in that order, because a swap is not caught at compile
     * time.
     */
    public MeasureCardPostponementComposable(MutableState mutableState, MutableState mutableState2, HospitalFormValidation.MeasureGroupValidation measureGroupValidation, HospitalForm.MeasureGroupForm measureGroupForm, HospitalFormConfig hospitalFormConfig, LocalDateTime localDateTime, int i) {
        this.selector = i;
        this.valueState = mutableState;
        this.flagState = mutableState2;
        this.validation = measureGroupValidation;
        this.form = measureGroupForm;
        this.config = hospitalFormConfig;
        this.time = localDateTime;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Selector 0 calls one helper and any other value calls the other. Both get the same
        // captured values in the same order, then the Composer and the unboxed Integer, so the two
        // can be swapped without reordering arguments.
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return MeasureFormCardPostponementContentKt.d(this.valueState, this.flagState, this.validation, this.form, this.config, this.time, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return MeasureFormCardPostponementContentKt.e(this.valueState, this.flagState, this.validation, this.form, this.config, this.time, composer2, intValue2);
        }
    }
}
