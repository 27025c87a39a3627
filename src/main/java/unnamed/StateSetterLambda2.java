/*
 * Wraps one MutableState in a Kotlin Function1 so a single class can stand for thirty one-argument
 * callbacks from several Compose screens. The callback is fixed at construction by caseIndex.
 * invoke casts its argument to the type that callback takes and hands it, with the captured state,
 * to the matching helper, returning whatever that helper returns. Most cases take a Boolean; cases
 * 6, 24 and 27 take a String, case 13 a GenericHospitalFormUIMode and case 28 a
 * ScrollDetector.ScrollDirection.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.inspection.HandsfreeRecordingsListKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientSelectionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingOfferingKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingParticipantKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotValueButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.GrammarCorrectionButtonKt;
import de.daldaro.core.mobile.ui.utils.ScrollDetector;
import de.daldaro.sdk.hospital.ui.GenericHospitalFormOverviewPreviewKt;
import de.daldaro.sdk.hospital.ui.components.GenericHospitalFormUIMode;
import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormUIKt;

import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;

import kotlin.jvm.functions.Function1;

public final class StateSetterLambda2 implements Function1 {
    /**
     * Values 0 to 28 select a case below; 29 and any other value, including negatives, reach the
     * default branch.
     */
    public final int caseIndex;
    /**
     * The single state shared by every branch, passed as the first argument to whichever helper
     * runs.
     */
    public final MutableState state;

    public StateSetterLambda2(MutableState mutableState, int i) {
        this.caseIndex = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Holds the String argument for cases 6 and 27 only; case 24 casts inline instead.
        String newValue;
        switch (this.caseIndex) {
            case 0:
                // Boolean cases unbox the argument, so a null throws NullPointerException and a
                // non-Boolean throws ClassCastException.
                return GenericFormCardSlotValueButtonKt.h(this.state, ((Boolean) obj).booleanValue());
            case 1:
                return GenericFormCardSlotValueButtonKt.i(this.state, ((Boolean) obj).booleanValue());
            case 2:
                return GenericFormCardSlotValueButtonKt.d(this.state, ((Boolean) obj).booleanValue());
            case 3:
                return GenericFormCardTextSlotKt.w(this.state, ((Boolean) obj).booleanValue());
            case 4:
                return GenericFormCardTextSlotKt.k(this.state, ((Boolean) obj).booleanValue());
            case 5:
                return GenericFormCardTextSlotKt.u(this.state, ((Boolean) obj).booleanValue());
            case 6:
                newValue = ((String) obj);
                return GenericFormCardTextSlotKt.n(this.state, newValue);
            case 7:
                return GenericFormCardTimeSlotKt.q(this.state, ((Boolean) obj).booleanValue());
            case 8:
                return GenericFormCardTimeSlotKt.r(this.state, ((Boolean) obj).booleanValue());
            case 9:
                return GenericFormCardTimeSlotKt.u(this.state, ((Boolean) obj).booleanValue());
            case 10:
                return GenericHospitalFormOverviewPreviewKt.b(this.state, ((Boolean) obj).booleanValue());
            case 11:
                return GenericHospitalFormOverviewPreviewKt.d(this.state, ((Boolean) obj).booleanValue());
            case 12:
                return GenericHospitalFormOverviewPreviewKt.e(this.state, ((Boolean) obj).booleanValue());
            case 13:
                // The mode is cast without unboxing, so a null reaches the helper rather than
                // failing here.
                return GenericHospitalFormUIKt.i(this.state, (GenericHospitalFormUIMode) obj);
            case 14:
                return GrammarCorrectionButtonKt.c(this.state, ((Boolean) obj).booleanValue());
            case 15:
                return GrammarCorrectionButtonKt.g(this.state, ((Boolean) obj).booleanValue());
            case 16:
                return GroupOfferingFormCardKt.y(this.state, ((Boolean) obj).booleanValue());
            case 17:
                return GroupOfferingFormCardKt.D(this.state, ((Boolean) obj).booleanValue());
            case 18:
                return GroupOfferingOfferingKt.a(this.state, ((Boolean) obj).booleanValue());
            case 19:
                return GroupOfferingParticipantKt.o(this.state, ((Boolean) obj).booleanValue());
            case 20:
                return GroupOfferingParticipantKt.e(this.state, ((Boolean) obj).booleanValue());
            case 21:
                return GroupOfferingParticipantKt.j(this.state, ((Boolean) obj).booleanValue());
            case 22:
                return GroupOfferingParticipantKt.f(this.state, ((Boolean) obj).booleanValue());
            case 23:
                return GroupOfferingParticipantKt.k(this.state, ((Boolean) obj).booleanValue());
            case 24:
                // String casts accept null, so cases 6, 24 and 27 pass a null argument on to their
                // helpers.
                return HandsfreeRecordingsListKt.c(this.state, (String) obj);
            case 25:
                // Cases 25 and 26 call the imported HomeHeaderKt from the io.intercom package, the
                // only helper here outside the app's own de.daldaro packages.
                return HomeHeaderKt.g(this.state, ((Boolean) obj).booleanValue());
            case 26:
                return HomeHeaderKt.e(this.state, ((Boolean) obj).booleanValue());
            case 27:
                newValue = ((String) obj);
                return HospitalPatientSelectionModalKt.q(this.state, newValue);
            case 28:
                // The scroll direction is cast without unboxing as well, so a null passes through
                // to the helper.
                return HospitalSpeechResultsKt.z(this.state, (ScrollDetector.ScrollDirection) obj);
            default:
                // Reached for index 29 and for any value outside 0 to 28, always treating the
                // argument as a Boolean.
                return HospitalSpeechUIKt.E(this.state, ((Boolean) obj).booleanValue());
        }
    }
}
