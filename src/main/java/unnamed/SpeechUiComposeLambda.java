/*
 * Serves thirty composable targets from one class. Each instance fixes a target by classId and a
 * changed value at construction. When Compose invokes it with a Composer and an int, it forwards
 * those to that target, with changed placed first. No other state is kept, and every target
 * receives its three arguments in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.SpeechTextViewKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.ui.loadingindicator.SpinningLoadingIndicatorKt;
import de.daldaro.core.mobile.ui.modeldownload.SpeechUiModelDownloadCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiUnknownErrorBoxKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.SpeechUiResidentSelectorKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiButtonArrangementKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiPaginationKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiResultButtonsKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiSubmitOrCancelFailedModalKt;
import de.daldaro.core.mobile.ui.voizeicons.StammdatenKt;
import de.daldaro.core.mobile.ui.voizeicons.StarFillKt;

import kotlin.jvm.functions.Function2;

public final class SpeechUiComposeLambda implements Function2 {
    public final int classId;
    public final int changed;

    public SpeechUiComposeLambda(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        // The Composer must come first and a boxed Integer second, matching the shape of a
        // Function2 content lambda. A wrong type fails the cast before any target runs.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // changed is fixed when the instance is built. It is passed as the first argument of every
        // target, ahead of the Composer and the int supplied at invoke time.
        int changed = this.changed;
        // Ids 0 to 7 go to SpeechTextEditorKt and 8 to SpeechTextViewKt. 9 goes to
        // SpeechUiButtonArrangementKt, 10 to 12 to SpeechUiErrorModalKt and 13 to
        // SpeechUiModelDownloadCardKt. 14 to 20 go to SpeechUiPaginationKt, 21 to
        // SpeechUiResidentSelectorKt and 22 to 24 to SpeechUiResultButtonsKt. 25 to 28 each have
        // their own class.
        switch (id) {
            case 0:
                return SpeechTextEditorKt.D0(changed, composer, intValue);
            case 1:
                return SpeechTextEditorKt.E(changed, composer, intValue);
            case 2:
                return SpeechTextEditorKt.K1(changed, composer, intValue);
            case 3:
                return SpeechTextEditorKt.l(changed, composer, intValue);
            case 4:
                return SpeechTextEditorKt.t1(changed, composer, intValue);
            case 5:
                return SpeechTextEditorKt.J(changed, composer, intValue);
            case 6:
                return SpeechTextEditorKt.x1(changed, composer, intValue);
            case 7:
                return SpeechTextEditorKt.x0(changed, composer, intValue);
            case 8:
                return SpeechTextViewKt.b(changed, composer, intValue);
            case 9:
                return SpeechUiButtonArrangementKt.b(changed, composer, intValue);
            case 10:
                return SpeechUiErrorModalKt.d(changed, composer, intValue);
            case 11:
                return SpeechUiErrorModalKt.g(changed, composer, intValue);
            case 12:
                return SpeechUiErrorModalKt.f(changed, composer, intValue);
            case 13:
                return SpeechUiModelDownloadCardKt.o(changed, composer, intValue);
            case 14:
                return SpeechUiPaginationKt.b(changed, composer, intValue);
            case 15:
                return SpeechUiPaginationKt.j(changed, composer, intValue);
            case 16:
                return SpeechUiPaginationKt.f(changed, composer, intValue);
            case 17:
                return SpeechUiPaginationKt.c(changed, composer, intValue);
            case 18:
                return SpeechUiPaginationKt.n(changed, composer, intValue);
            case 19:
                return SpeechUiPaginationKt.e(changed, composer, intValue);
            case 20:
                return SpeechUiPaginationKt.d(changed, composer, intValue);
            case 21:
                return SpeechUiResidentSelectorKt.c(changed, composer, intValue);
            case 22:
                return SpeechUiResultButtonsKt.j(changed, composer, intValue);
            case 23:
                return SpeechUiResultButtonsKt.c(changed, composer, intValue);
            case 24:
                return SpeechUiResultButtonsKt.n(changed, composer, intValue);
            case 25:
                return SpeechUiSubmitOrCancelFailedModalKt.b(changed, composer, intValue);
            case 26:
                return SpeechUiUnknownErrorBoxKt.d(changed, composer, intValue);
            case 27:
                return SpinningLoadingIndicatorKt.a(changed, composer, intValue);
            case 28:
                return StammdatenKt.a(changed, composer, intValue);
            // The default branch takes id 29 and every unmatched value, including negative ones.
            // An id outside 0 to 28 therefore calls StarFillKt.a instead of throwing.
            default:
                return StarFillKt.a(changed, composer, intValue);
        }
    }
}
