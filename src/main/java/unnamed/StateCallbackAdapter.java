/*
 * Packs thirty one-argument calls, each pairing a Compose MutableState with an incoming value,
 * into one Function1 type. The constructor stores the state and a selector. invoke casts its
 * argument to the type the selected target needs and calls that target with the state first. Most
 * branches take a Boolean, while others take a String, LayoutCoordinates, a Function1 or a
 * Selection.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.NoticeFormCardKt;
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.components.pickers.SearchablePickerListKt;
import de.daldaro.core.mobile.ui.components.settings.PropertyRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardPostponementContentKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.seniorcare.residentselection.ResidentSelectionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiPreviewKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardRefusedContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardResidentAbsentContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureRemarkFormCardKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPreviewKt;
import de.daldaro.sdk.hospital.ui.components.forms.SectionKt;

import kotlin.jvm.functions.Function1;

public final class StateCallbackAdapter implements Function1 {
    public final int classId;
    public final MutableState state;

    /**
     * The one MutableState given here is handed to whichever target runs, on every call through
     * this instance.
     */
    public StateCallbackAdapter(MutableState mutableState, int i) {
        this.classId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors outside 0 to 28 fall through to the default branch. A wrong argument type
        // throws a ClassCastException at the cast, and a null Boolean throws a
        // NullPointerException when unboxed.
        switch (this.classId) {
            case 0:
                // Case 0 uses the imported hospital postponement content class; case 1 names the
                // senior care class of the same simple name with its full package.
                return MeasureFormCardPostponementContentKt.l(this.state, ((Boolean) obj).booleanValue());
            case 1:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardPostponementContentKt.n(this.state, ((Boolean) obj).booleanValue());
            case 2:
                return MeasureFormCardRefusedContentKt.i(this.state, ((Boolean) obj).booleanValue());
            case 3:
                return MeasureFormCardResidentAbsentContentKt.d(this.state, ((Boolean) obj).booleanValue());
            case 4:
                return MeasureRemarkFormCardKt.o(this.state, ((Boolean) obj).booleanValue());
            case 5:
                return MeasureRemarkFormCardKt.g(this.state, ((Boolean) obj).booleanValue());
            case 6:
                // Cases 6, 7, 20, 21, 23 and 26 read the argument as a String instead of a
                // Boolean.
                return NameRecordingsCollectionKt.c(this.state, (String) obj);
            case 7:
                return NoticeFormCardKt.d(this.state, (String) obj);
            case 8:
                // Only this branch takes LayoutCoordinates, the Compose layout type.
                return PlatformDefaultTextContextMenuProviders_androidKt.b(this.state, (LayoutCoordinates) obj);
            case 9:
                // The unqualified PositioningFormCardKt is the hospital class, used by cases 9,
                // 10, 14, 16 and 17; cases 11, 12, 13, 15 and 18 fully qualify the senior care
                // class of the same name.
                return PositioningFormCardKt.r(this.state, ((Boolean) obj).booleanValue());
            case 10:
                return PositioningFormCardKt.o(this.state, ((Boolean) obj).booleanValue());
            case 11:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt.e(this.state, ((Boolean) obj).booleanValue());
            case 12:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt.a(this.state, ((Boolean) obj).booleanValue());
            case 13:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt.m(this.state, ((Boolean) obj).booleanValue());
            case 14:
                return PositioningFormCardKt.C(this.state, ((Boolean) obj).booleanValue());
            case 15:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt.x(this.state, ((Boolean) obj).booleanValue());
            case 16:
                return PositioningFormCardKt.g(this.state, ((Boolean) obj).booleanValue());
            case 17:
                return PositioningFormCardKt.t(this.state, ((Boolean) obj).booleanValue());
            case 18:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt.q(this.state, ((Boolean) obj).booleanValue());
            case 19:
                return PropertyRowKt.a(this.state, ((Boolean) obj).booleanValue());
            case 20:
                return ReportAIErrorModalKt.d(this.state, (String) obj);
            case 21:
                return ResidentSelectionModalKt.v(this.state, (String) obj);
            case 22:
                // Here the argument is itself a Function1 and is passed on as it is.
                return SISConversationCardPreviewKt.h(this.state, (Function1) obj);
            case 23:
                return SearchablePickerListKt.b(this.state, (String) obj);
            case 24:
                return SectionKt.j(this.state, ((Boolean) obj).booleanValue());
            case 25:
                // Selection is the Compose text selection type, and the argument is passed on
                // after the cast.
                return SelectionContainerKt.f(this.state, (Selection) obj);
            case 26:
                return SeniorCareReportAIErrorModalKt.n(this.state, (String) obj);
            case 27:
                // Cases 27, 28 and the default reach three different functions of the senior care
                // preview class, so the selector alone decides which one runs.
                return SeniorCareSpeechUiPreviewKt.f(this.state, ((Boolean) obj).booleanValue());
            case 28:
                return SeniorCareSpeechUiPreviewKt.u(this.state, ((Boolean) obj).booleanValue());
            default:
                return SeniorCareSpeechUiPreviewKt.b(this.state, ((Boolean) obj).booleanValue());
        }
    }
}
