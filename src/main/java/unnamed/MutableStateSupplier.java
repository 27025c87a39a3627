/*
 * Turns a captured MutableState into a no-argument function. invoke passes that state to one of
 * thirty functions selected by kind and returns whatever the function returns. Kinds 0 to 28 map
 * one-to-one to their functions, and any other value goes to the default branch.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.TMPVehicleDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;
import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.core.mobile.ui.SpeechButtonKt;
import de.daldaro.core.mobile.ui.components.sort.SortButtonKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.TimeQuestionSlotKt;
import de.daldaro.core.mobile.ui.modeldownload.SpeechUiModelDownloadCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiUnknownErrorBoxKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiButtonArrangementKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiResultButtonsKt;
import de.daldaro.sdk.hospital.ui.components.prompts.TimePickerModalKt;

import kotlin.jvm.functions.Function0;

public final class MutableStateSupplier implements Function0 {
    // Selects which function receives the state.
    public final int kind;
    /**
     * Shared by reference with whoever created it. This class never replaces it, so each invoke
     * passes the same state object.
     */
    public final MutableState state;

    /**
     * state comes first and kind last in the constructor.
     */
    public MutableStateSupplier(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SettingsContentKt.H(state);
            case 1:
                return SortButtonKt.a(state);
            case 2:
                // Kinds 2 to 5 all target one file, as do 6 to 8, 9 to 11 and 12 to 18. A kind
                // value must match the exact function, not just the file, so check the whole group
                // before changing a number.
                return SpeechButtonKt.e(state);
            case 3:
                return SpeechButtonKt.p(state);
            case 4:
                return SpeechButtonKt.q(state);
            case 5:
                return SpeechButtonKt.n(state);
            case 6:
                return SpeechResultsKt.o(state);
            case 7:
                return SpeechResultsKt.C(state);
            case 8:
                return SpeechResultsKt.r(state);
            case 9:
                return SpeechUiButtonArrangementKt.g(state);
            case 10:
                return SpeechUiButtonArrangementKt.i(state);
            case 11:
                return SpeechUiButtonArrangementKt.k(state);
            case 12:
                return SpeechUiModelDownloadCardKt.q(state);
            case 13:
                return SpeechUiModelDownloadCardKt.l(state);
            case 14:
                return SpeechUiModelDownloadCardKt.d(state);
            case 15:
                return SpeechUiModelDownloadCardKt.a(state);
            case 16:
                return SpeechUiModelDownloadCardKt.j(state);
            case 17:
                return SpeechUiModelDownloadCardKt.f(state);
            case 18:
                return SpeechUiModelDownloadCardKt.n(state);
            case 19:
                return SpeechUiResultButtonsKt.e(state);
            case 20:
                return SpeechUiUnknownErrorBoxKt.b(state);
            case 21:
                return TMPVehicleDefectFormContentKt.d(state);
            case 22:
                return TMPVehicleDefectFormContentKt.b(state);
            case 23:
                return TimePickerModalKt.k(state);
            case 24:
                return TimePickerModalKt.j(state);
            case 25:
                return TimeQuestionSlotKt.c(state);
            case 26:
                return TimeQuestionSlotKt.b(state);
            case 27:
                return TireDataFormCardKt.A(state);
            case 28:
                return TireDataFormCardKt.w(state);
            // Kind 29 and any value outside 0 to 28 land here, so a mistaken kind is not reported
            // and this function is called instead.
            default:
                return TireFormFieldsKt.n(state);
        }
    }
}
