/*
 * Holds one VitalDependentMedicationForm and, when invoked with a Composer and an Integer, passes
 * it to a function in the hospital dosage VitalDependentMedicationFormCardKt: variant 0 calls o,
 * and any other value calls f. The Integer is unboxed, so null throws NullPointerException.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.VitalDependentMedicationFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;

import kotlin.jvm.functions.Function2;

public final class MedicationFormComposable implements Function2 {
    // Selects which of the merged lambdas runs
    public final int variant;
    public final HospitalForm.VitalDependentMedicationForm form;

    public MedicationFormComposable(HospitalForm.VitalDependentMedicationForm vitalDependentMedicationForm, int i) {
        this.variant = i;
        this.form = vitalDependentMedicationForm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return VitalDependentMedicationFormCardKt.o(this.form, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return VitalDependentMedicationFormCardKt.f(this.form, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
