/*
 * Serves as one Function0 implementation for thirty no-argument callbacks over a Compose
 * MutableState. The constructor fixes the state and a kind code, and each invoke calls the static
 * helper the kind selects with that state alone and returns its result unchanged. Because invoke
 * takes no argument, the only input the helpers get is the stored state, read at the moment the
 * callback fires.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.RegularMobilityDefectFormContentKt;
import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ProcessTaskItemKt;
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorButtonKt;
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.components.sort.SegmentedSortButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiPreviewKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPreviewKt;

import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    /**
     * Codes 0 to 28 map one-to-one onto helpers; any other value, such as 29 or 100, falls to the
     * default.
     */
    public final int kind;
    public final MutableState state;

    @Override
    public final Object invoke() {
        // Helpers of one class sit on adjacent codes, for example 20 to 27 all call
        // SeniorCareSpeechUiPreviewKt, so a new target needs a fresh code here and the same code
        // wherever the supplier is built.
        switch (this.kind) {
            case 0:
                return PlatformDefaultTextContextMenuProviders_androidKt.c(this.state);
            case 1:
                return ProcessTaskItemKt.k(this.state);
            case 2:
                return RegularMobilityDefectFormContentKt.a(this.state);
            case 3:
                return RegularMobilityDefectFormContentKt.d(this.state);
            case 4:
                return ReportAIErrorButtonKt.b(this.state);
            case 5:
                return ReportAIErrorButtonKt.f(this.state);
            case 6:
                return ReportAIErrorModalKt.v(this.state);
            case 7:
                return ReportAIErrorModalKt.l(this.state);
            case 8:
                return ResidentBubbleKt.n(this.state);
            case 9:
                return ResidentBubbleKt.m(this.state);
            case 10:
                // Codes 10 to 13 call four different helpers of SISConversationCardKt, and 14 and
                // 15 its preview counterpart.
                return SISConversationCardKt.f(this.state);
            case 11:
                return SISConversationCardKt.l(this.state);
            case 12:
                return SISConversationCardKt.z(this.state);
            case 13:
                return SISConversationCardKt.m(this.state);
            case 14:
                return SISConversationCardPreviewKt.y(this.state);
            case 15:
                return SISConversationCardPreviewKt.j(this.state);
            case 16:
                return SegmentedSortButtonKt.g(this.state);
            case 17:
                return SegmentedSortButtonKt.o(this.state);
            case 18:
                return SeniorCareReportAIErrorModalKt.p(this.state);
            case 19:
                return SeniorCareReportAIErrorModalKt.x(this.state);
            case 20:
                return SeniorCareSpeechUiPreviewKt.m(this.state);
            case 21:
                return SeniorCareSpeechUiPreviewKt.q(this.state);
            case 22:
                return SeniorCareSpeechUiPreviewKt.n(this.state);
            case 23:
                return SeniorCareSpeechUiPreviewKt.i(this.state);
            case 24:
                return SeniorCareSpeechUiPreviewKt.z(this.state);
            case 25:
                return SeniorCareSpeechUiPreviewKt.e(this.state);
            case 26:
                return SeniorCareSpeechUiPreviewKt.k(this.state);
            case 27:
                return SeniorCareSpeechUiPreviewKt.x(this.state);
            case 28:
                // Code 28 and the default both go to SettingsContentKt, so an unexpected code
                // still runs the settings helper u.
                return SettingsContentKt.s(this.state);
            default:
                return SettingsContentKt.u(this.state);
        }
    }

    /**
     * The state reference is stored as given, so every invoke passes the helper the same live
     * state object.
     */
    public StateSupplier(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }
}
