/*
 * Function2 adapter that Compose can call with a Composer and a changed-flags Integer. It forwards
 * both, plus the stored MeasureGroupForm and LocalDateTime, to one of two
 * MeasureFormCardDoneContentKt functions picked by mode.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureDoneContentComposable implements Function2 {
    public final int mode;
    public final HospitalForm.MeasureGroupForm form;
    public final LocalDateTime now;

    public MeasureDoneContentComposable(HospitalForm.MeasureGroupForm form, LocalDateTime now, int i) {
        this.mode = i;
        this.form = form;
        this.now = now;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        // Unboxing needs an Integer: null throws NullPointerException and any other type throws
        // ClassCastException, in both modes.
        int intValue = ((Integer) changedArg).intValue();
        HospitalForm.MeasureGroupForm measureGroupForm = this.form;
        LocalDateTime now = this.now;
        Composer composer = (Composer) composerArg;
        switch (mode) {
            case 0:
                return MeasureFormCardDoneContentKt.o(measureGroupForm, now, composer, intValue);
            // Every mode except 0 uses this call, with the same arguments in the same order.
            default:
                return MeasureFormCardDoneContentKt.a(measureGroupForm, now, composer, intValue);
        }
    }
}
