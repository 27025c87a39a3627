/*
 * Adapts four HospitalPatientBubbleKt functions to a two-argument Function2, each receiving the
 * stored patient and MutableState before the invocation arguments. The selector chooses the
 * function: 0 calls c, 1 calls h, 2 calls a, and 3 or any other value calls i.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleKt;
import de.daldaro.core.shared.forms.hospital.datamodel.Patient;

import kotlin.jvm.functions.Function2;

public final class PatientBubbleContent implements Function2 {

    public final Patient patient;
    public final MutableState state;
    public final int selector;

    public PatientBubbleContent(Patient patient, MutableState state, int selector) {
        this.patient = patient;
        this.state = state;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        switch (selector) {
            case 0:
                // In every case the first invocation argument is cast to Composer and the second
                // to Integer, in that order.
                return HospitalPatientBubbleKt.c(patient, state, (Composer) o, (Integer) o1);
            case 1:
                return HospitalPatientBubbleKt.h(patient, state, (Composer) o, (Integer) o1);
            case 2:
                return HospitalPatientBubbleKt.a(patient, state, (Composer) o, (Integer) o1);
            case 3:
            default:
                return HospitalPatientBubbleKt.i(patient, state, (Composer) o, (Integer) o1);
        }
    }
}
