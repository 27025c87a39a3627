/*
 * Wraps one stored no-argument function in another Function0 whose invoke hands it to one of
 * thirty static helpers, selected by the integer fixed at construction. The value returned by
 * invoke is whatever the selected helper returns, so the wrapper adds no behaviour of its own
 * beyond the choice. Case numbers 0 to 28 each map to one helper, and every other value, including
 * negatives, falls through to the last one.
 */
package unnamed;

import androidx.camera.camera2.pipe.core.Threads;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.ScrimKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.adaptive.layout.PaneExpansionDraggableModifierKt;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.navigation.internal.NavControllerImpl;

import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.components.pickers.NumberPickerModalKt;
import de.daldaro.core.mobile.ui.seniorcare.residentselection.ResidentSelectionModalKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPartsKt;

import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.UploadErrorDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;

import kotlin.jvm.functions.Function0;

public final class FunctionDispatcher8 implements Function0 {
    /**
     * Decides the branch taken in invoke; because it is final, one instance always routes to the
     * same helper.
     */
    public final int caseId;
    /**
     * Passed unchanged as the only argument to whichever helper caseId selects; invoke itself
     * never calls it.
     */
    public final Function0 function;

    public FunctionDispatcher8(Function0 function, int caseId) {
        this.caseId = caseId;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function = this.function;
        // Example: an instance built with caseId 10 returns
        // PreferenceDataStoreFactory.a(function), while caseId 11 on the same function returns
        // PreferenceDataStoreFactory.b(function).
        switch (this.caseId) {
            case 0:
                return LoadingIndicatorKt.e(function);
            case 1:
                return MediaInputSheetContentKt.a(function);
            case 2:
                return MediaInputSheetContentKt.m(function);
            case 3:
                return MessageComposerKt.i(function);
            case 4:
                return MessageComposerKt.t(function);
            case 5:
                return MessageComposerKt.h(function);
            case 6:
                return MessageComposerKt.n(function);
            case 7:
                return NavControllerImpl.h(function);
            case 8:
                return NumberPickerModalKt.d(function);
            case 9:
                return PaneExpansionDraggableModifierKt.c(function);
            case 10:
                return PreferenceDataStoreFactory.a(function);
            case 11:
                return PreferenceDataStoreFactory.b(function);
            case 12:
                return ProgressIndicatorKt.t(function);
            case 13:
                return ProgressIndicatorKt.g(function);
            case 14:
                return ReactionsComponentKt.g(function);
            case 15:
                return ReactionsComponentKt.b(function);
            case 16:
                return ReactionsComponentKt.e(function);
            case 17:
                return ReportAIErrorModalKt.t(function);
            case 18:
                return ResidentSelectionModalKt.p(function);
            case 19:
                return ResidentSelectionModalKt.k(function);
            case 20:
                return SISConversationCardPartsKt.g(function);
            case 21:
                return SISConversationCardPartsKt.m(function);
            case 22:
                return SISConversationCardPartsKt.q(function);
            case 23:
                return ScrimKt.a(function);
            case 24:
                return SheetDefaultsKt.D(function);
            case 25:
                return Threads.a(function);
            case 26:
                return Threads.b(function);
            case 27:
                return TimePickerKt.Z(function);
            case 28:
                return TopActionBarKt.e(function);
            // Values 29 and above and any negative value all land here, so an unknown case number
            // throws nothing and silently uses this helper.
            default:
                return UploadErrorDialogKt.e(function);
        }
    }
}
