/*
 * Fits thirty single-argument functions into one Function1: invoke casts its argument to the type
 * the selected case expects and returns the target's result. caseIndex is fixed per instance, so
 * each instance stands for one callback. Argument types range from KClass, SheetValue and
 * FocusState to Dp, Context, List and Throwable. Passing another type than the case expects throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Dp;

import de.daldaro.core.mobile.settings.SettingsAction;
import de.daldaro.core.mobile.settings.SettingsScreenKt;
import de.daldaro.core.mobile.settings.model.SettingsBuilder;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.ui.SpeechButtonKt;
import de.daldaro.core.mobile.ui.SpeechErrorBannerPreviewKt;
import de.daldaro.core.mobile.ui.components.pickers.SingleSelectPickerModalKt;
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerModifierKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt;
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI;
import de.daldaro.modelinference.similarity.SimilarityInferenceV4;

import io.intercom.android.sdk.api.ShutdownStore;
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersCacheKt;

public final class UnaryDispatcher implements Function1 {
    /**
     * Values 0 to 28 have their own target; every other value, negatives included, reaches the
     * default FocusState case of the speech text editor.
     */
    public final int caseIndex;

    public UnaryDispatcher(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return SerializersCacheKt.c((KClass) obj);
            case 1:
                // Cases 1 and 16 both take a Boolean; a null Boolean passes through, since only a
                // cast is done.
                return SettingsBuilder.b((Boolean) obj);
            case 2:
                return SettingsScreenKt.g((SettingsAction) obj);
            case 3:
                // Cases 3 to 5 share the SheetValue argument type but reach three different
                // targets, so only the index separates them.
                return SheetDefaultsKt.i((SheetValue) obj);
            case 4:
                return SheetState.a((SheetValue) obj);
            case 5:
                return SheetState.c((SheetValue) obj);
            case 6:
                return ShimmerModifierKt.c((GraphicsLayerScope) obj);
            case 7:
                return ShortTextQuestionKt.c((KeyboardActionScope) obj);
            case 8:
                return ShutdownStore.a((Context) obj);
            case 9:
                // Case 9 expects the argument itself to be a Function2, not a plain value.
                return SimilarityInferenceV4.a((Function2) obj);
            case 10:
                return SingleSelectPickerModalKt.f((List) obj);
            case 11:
                return SnapshotKt.a((SnapshotIdSet) obj);
            case 12:
                return SpeechButtonKt.k((SemanticsPropertyReceiver) obj);
            case 13:
                // Case 13 accepts any Throwable, subclasses included.
                return SpeechErrorBannerPreviewKt.a((Throwable) obj);
            case 14:
                return SpeechResultsKt.f((SeniorCareFormAI.SeniorCareFormState) obj);
            case 15:
                return SpeechResultsKt.H((SeniorCareFormAI.SeniorCareFormState) obj);
            case 16:
                // Cases 16 to 29 all target the speech text editor file, with Dp and FocusState
                // arguments mixed without a fixed pattern: 17, 20, 22, 24, 27 and 28 take Dp,
                // while 18, 19, 21, 23, 25, 26 and 29 take FocusState.
                return SpeechTextEditorKt.Y0((Boolean) obj);
            case 17:
                return SpeechTextEditorKt.J0((Dp) obj);
            case 18:
                return SpeechTextEditorKt.s((FocusState) obj);
            case 19:
                return SpeechTextEditorKt.n0((FocusState) obj);
            case 20:
                return SpeechTextEditorKt.z0((Dp) obj);
            case 21:
                return SpeechTextEditorKt.e0((FocusState) obj);
            case 22:
                return SpeechTextEditorKt.y1((Dp) obj);
            case 23:
                return SpeechTextEditorKt.C((FocusState) obj);
            case 24:
                return SpeechTextEditorKt.X((Dp) obj);
            case 25:
                return SpeechTextEditorKt.t((FocusState) obj);
            case 26:
                return SpeechTextEditorKt.V((FocusState) obj);
            case 27:
                return SpeechTextEditorKt.L((Dp) obj);
            case 28:
                return SpeechTextEditorKt.j((Dp) obj);
            default:
                return SpeechTextEditorKt.y((FocusState) obj);
        }
    }
}
