/*
 * Binds a single Function1 to one of thirty static helpers so the pair can be passed around as a
 * no-argument function. invoke switches on the variant and hands the stored function to the
 * matching helper, returning whatever that helper returns. Both fields are set once in the
 * constructor, so each instance always runs the same helper with the same function.
 */
package unnamed;

import androidx.compose.material3.FloatingToolbarKt;

import de.daldaro.core.mobile.settings.subscreens.models.ModelsContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.NoteFormCardKt;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FocusedChartingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.MedifoxStationaerPainFormCardContentKt;
import de.daldaro.sdk.hospital.ui.HospitalSpeechUIKt;
import de.daldaro.sdk.hospital.ui.components.HospitalSettingsModalKt;

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.ktor.http.parsing.ParserDslKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FunctionSelector implements Function0 {
    /**
     * Cases 0 through 28 each name a helper. Any value outside that range, negative or 29 and
     * above, runs the default ParserDslKt helper.
     */
    public final int variant;
    /**
     * Passed unchanged to whichever helper the variant selects. This class never calls it itself
     * and does not check it for null.
     */
    public final Function1 function;

    public FunctionSelector(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The int is the only link between a caller and its helper. Renumbering or reordering
        // cases changes which helper existing callers run, with no compile error.
        switch (this.variant) {
            case 0:
                return FloatingToolbarKt.o(this.function);
            case 1:
                return FloatingToolbarKt.I(this.function);
            case 2:
                return FloatingToolbarKt.b(this.function);
            case 3:
                return FloatingToolbarKt.h(this.function);
            case 4:
                return FocusedChartingFormCardKt.s(this.function);
            case 5:
                return FocusedChartingFormCardKt.m(this.function);
            case 6:
                return GroupOfferingFormCardKt.z(this.function);
            case 7:
                return HospitalSettingsModalKt.e(this.function);
            case 8:
                return HospitalSettingsModalKt.k(this.function);
            case 9:
                return HospitalSpeechResultsKt.x(this.function);
            case 10:
                return HospitalSpeechResultsKt.s(this.function);
            case 11:
                return HospitalSpeechUIKt.b(this.function);
            case 12:
                // Cases 12 to 14 spell out the full package because the imported
                // HospitalSpeechUIKt, used by case 11, is a different class from the sdk package.
                return de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt.u(this.function);
            case 13:
                return de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt.w(this.function);
            case 14:
                return de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt.t(this.function);
            case 15:
                return MediaInputSheetContentKt.k(this.function);
            case 16:
                return MediaInputSheetContentKt.e(this.function);
            case 17:
                return MediaInputSheetContentKt.c(this.function);
            case 18:
                return MediaInputSheetContentKt.d(this.function);
            case 19:
                return MedifoxStationaerPainFormCardContentKt.c(this.function);
            case 20:
                return ModelDownloadInfoKt.s(this.function);
            case 21:
                return ModelsContentKt.l(this.function);
            case 22:
                return ModelsContentKt.d(this.function);
            case 23:
                return ModelsContentKt.h(this.function);
            case 24:
                return NameRecordingsCollectionKt.g(this.function);
            case 25:
                return NoteFormCardKt.i(this.function);
            case 26:
                return NoteFormCardKt.j(this.function);
            case 27:
                // Likewise, cases 27 and 28 name the seniorcare NoteFormCardKt in full, because
                // the imported NoteFormCardKt is the hospital one used by cases 25 and 26.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NoteFormCardKt.h(this.function);
            case 28:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NoteFormCardKt.c(this.function);
            default:
                // Reached for variant 29 and for every unlisted value, so a mistyped variant
                // silently runs this helper.
                return ParserDslKt.a(this.function);
        }
    }
}
