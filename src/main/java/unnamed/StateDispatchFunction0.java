/*
 * Wraps thirty static helpers as a no-argument function, passing them one captured MutableState.
 * Each invoke hands that state to the helper chosen by the case index fixed at construction and
 * returns the helper's result unchanged. The helpers span speech UI screens, measure form card
 * headers, mileage and notice form cards, a message box, model download info and a recordings
 * collection screen. Because the state is captured at construction, every invoke of one instance
 * reaches the same state object, and the index decides only which helper receives it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.MileageFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.NoticeFormCardKt;
import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiUnknownErrorBoxKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.NumberQuestionSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardHeaderKt;

import kotlin.jvm.functions.Function0;

public final class StateDispatchFunction0 implements Function0 {
    public final int caseIndex;
    /**
     * Passed unchanged to every branch; this class never reads or replaces it itself.
     */
    public final MutableState state;

    public StateDispatchFunction0(MutableState state, int value) {
        this.caseIndex = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return HospitalSpeechUIKt.i(this.state);
            case 1:
                return HospitalSpeechUIKt.D(this.state);
            case 2:
                return HospitalSpeechUIKt.r(this.state);
            case 3:
                return HospitalSpeechUiUnknownErrorBoxKt.d(this.state);
            case 4:
                // Two classes are named MeasureFormCardHeaderKt. The imported one is the
                // senior-care version used in cases 4, 5, 9 and 10. The hospital version, used in
                // cases 6 to 8 and 11, is written out with its full package.
                return MeasureFormCardHeaderKt.G(this.state);
            case 5:
                return MeasureFormCardHeaderKt.w(this.state);
            case 6:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.h(this.state);
            case 7:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.q(this.state);
            case 8:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.c(this.state);
            case 9:
                return MeasureFormCardHeaderKt.F(this.state);
            case 10:
                return MeasureFormCardHeaderKt.q(this.state);
            case 11:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.f(this.state);
            case 12:
                // MeasureFormCardKt here is the hospital measure form card, imported from the
                // hospital speechui package.
                return MeasureFormCardKt.e(this.state);
            case 13:
                return MeasureFormCardKt.w(this.state);
            case 14:
                return MessageBoxKt.k(this.state);
            case 15:
                return MileageFormCardKt.j(this.state);
            case 16:
                return MileageFormCardKt.h(this.state);
            case 17:
                return MileageFormCardKt.k(this.state);
            case 18:
                return MileageFormCardKt.m(this.state);
            case 19:
                return ModelDownloadInfoKt.i(this.state);
            case 20:
                return ModelDownloadInfoKt.e(this.state);
            case 21:
                return ModelDownloadInfoKt.g(this.state);
            case 22:
                return ModelDownloadInfoKt.h(this.state);
            case 23:
                return ModelDownloadInfoKt.r(this.state);
            case 24:
                return ModelDownloadInfoKt.w(this.state);
            case 25:
                return NameRecordingsCollectionKt.M(this.state);
            case 26:
                return NameRecordingsCollectionKt.P(this.state);
            case 27:
                return NoticeFormCardKt.h(this.state);
            case 28:
                return NumberQuestionSlotKt.e(this.state);
            // Indices above 28 and below 0 all land here.
            default:
                return NumberQuestionSlotKt.d(this.state);
        }
    }
}
