/*
 * Adapts one of eight form-card functions to a Kotlin Function2 so it can be passed as a
 * Composer-and-Int lambda, carrying five MutableState holders captured at construction. invoke
 * casts the first argument to Composer and unboxes the second as an int. It forwards both, with
 * the five states, to the function that caseIndex picks and returns that function's result
 * unchanged. The states are passed in the same order, first through fifth, whichever case runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingParticipantKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.VitalFormCardKt;

import kotlin.jvm.functions.Function2;

public final class FormCardStateLambda2 implements Function2 {
    /**
     * Values 0 to 6 select a case below; 7 and any other value select the hospital VitalFormCardKt
     * in the default branch.
     */
    public final int caseIndex;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;

    public FormCardStateLambda2(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, int i) {
        this.caseIndex = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument fails at the cast or the unboxing, throwing before
        // any form-card function runs.
        switch (this.caseIndex) {
            case 0:
                return GroupOfferingParticipantKt.l(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return GroupOfferingParticipantKt.i(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return GroupOfferingParticipantKt.b(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return GroupOfferingParticipantKt.r(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                // Cases 4 and 5 call two different PositioningFormCardKt classes that share a
                // simple name: the imported hospital one here and the fully qualified senior-care
                // one below.
                return PositioningFormCardKt.z(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt.b(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                // Likewise, case 6 uses the imported senior-care VitalFormCardKt, while the
                // default names the hospital one in full.
                return VitalFormCardKt.o(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.VitalFormCardKt.a(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
