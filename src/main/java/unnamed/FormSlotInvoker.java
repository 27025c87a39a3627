/*
 * Binds one MutableState to one of thirty zero-argument actions and runs it when invoke is called.
 * The actions come from generic form-card slots, grammar correction, group offerings, hands-free
 * recordings and hospital speech UI helpers. The variant chosen at construction selects the
 * helper; the state is its only argument, and the helper's result is returned unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.inspection.HandsfreeRecordingsListKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSectionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDictionarySlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.GrammarCorrectionButtonKt;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt;
import de.daldaro.sdk.hospital.ui.components.HospitalSettingsModalKt;
import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormUIKt;

import kotlin.jvm.functions.Function0;

public final class FormSlotInvoker implements Function0 {
    public final int variant;
    /**
     * The same instance goes to the selected helper on every call, so repeated invocations of one
     * callback always work on one state object.
     */
    public final MutableState state;

    public FormSlotInvoker(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        MutableState state = this.state;
        // Values 0 through 28 have explicit cases. Value 29, and any value outside that range
        // including negatives, reaches HospitalSpeechUIKt.m in the default branch.
        switch (variant) {
            case 0:
                // Several classes provide two or more actions (variants 0 and 1 both use the
                // date-time slot class; 20 through 24 all use the speech button class). Only the
                // variant number identifies an action, so renumbering or reordering cases changes
                // what existing callers run.
                return GenericFormCardDateTimeSlotKt.q(state);
            case 1:
                return GenericFormCardDateTimeSlotKt.j(state);
            case 2:
                return GenericFormCardDictionarySlotKt.e(state);
            case 3:
                return GenericFormCardDictionarySlotKt.a(state);
            case 4:
                return GenericFormCardMultiDictionarySlotKt.c(state);
            case 5:
                return GenericFormCardMultiDictionarySlotKt.a(state);
            case 6:
                return GenericFormCardNumberSlotKt.p(state);
            case 7:
                return GenericFormCardSectionKt.a(state);
            case 8:
                // Variants 8 and 9 are the time-slot pair, kept separate from the date-time pair
                // in 0 and 1.
                return GenericFormCardTimeSlotKt.x(state);
            case 9:
                return GenericFormCardTimeSlotKt.f(state);
            case 10:
                return GenericHospitalFormUIKt.h(state);
            case 11:
                return GrammarCorrectionButtonKt.m(state);
            case 12:
                return GrammarCorrectionButtonKt.h(state);
            case 13:
                return GroupOfferingFormCardKt.s(state);
            case 14:
                return GroupOfferingFormCardKt.b(state);
            case 15:
                return HandsfreeRecordingsListKt.e(state);
            case 16:
                return HospitalPatientBubbleKt.d(state);
            case 17:
                return HospitalPatientBubbleKt.b(state);
            case 18:
                return HospitalSettingsModalKt.l(state);
            case 19:
                return HospitalSettingsModalKt.a(state);
            case 20:
                return HospitalSpeechButtonUIKt.j(state);
            case 21:
                return HospitalSpeechButtonUIKt.A(state);
            case 22:
                return HospitalSpeechButtonUIKt.t(state);
            case 23:
                return HospitalSpeechButtonUIKt.F(state);
            case 24:
                return HospitalSpeechButtonUIKt.l(state);
            case 25:
                return HospitalSpeechResultsKt.D(state);
            case 26:
                return HospitalSpeechResultsKt.C(state);
            case 27:
                return HospitalSpeechResultsKt.d(state);
            case 28:
                return HospitalSpeechUIKt.y(state);
            default:
                return HospitalSpeechUIKt.m(state);
        }
    }
}
