/*
 * Implements a zero-argument Kotlin function that calls one of 30 static targets, chosen by an
 * index fixed at construction, and returns the result. Indices 0 to 19 return the target's value
 * directly. Indices 20 to 28 and the default store a boolean from
 * SafeActivityEmbeddingComponentProvider and return it after the switch. No other state is kept,
 * so instances with the same index make the same call.
 */
package unnamed;

import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.material3.RippleKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPartsKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPreviewKt;
import de.daldaro.core.shared.forms.ResultValue;
import de.daldaro.core.shared.forms.seniorcare.logic.RoomSpeechResult;
import de.daldaro.modelinference.sis.SISExtractionModelOutputSemanticInformation;
import de.daldaro.sdk.api.seniorcare.datamodel.sis.RiskMatrix;

import kotlin.jvm.functions.Function0;

public final class ZeroArgDispatcher3 implements Function0 {
    public final int index;

    public ZeroArgDispatcher3(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Only the SafeActivityEmbeddingComponentProvider branches assign this. Every earlier
        // branch returns before it would be read, so it is never read unassigned.
        boolean result;
        switch (this.index) {
            case 0:
                return ResultValue.MultiDictionary.b();
            case 1:
                return ResultValue.MultiDictionary.d();
            case 2:
                return ResultValue.MultiDictionary.c();
            case 3:
                return ResultValue.Text.b();
            case 4:
                return RetainedValuesStoreRegistryKt.a();
            case 5:
                return RippleKt.a();
            case 6:
                return RippleThemeKt.a();
            case 7:
                return RiskMatrix.a();
            case 8:
                return RiskMatrix.Key.b();
            case 9:
                return RiskMatrix.Key.a();
            case 10:
                return RiskMatrix.RiskType.a();
            case 11:
                return RiskMatrix.Topic.a();
            case 12:
                return RoomSpeechResult.a();
            case 13:
                return SISConversationCardPartsKt.j();
            case 14:
                return SISConversationCardPartsKt.t();
            case 15:
                return SISConversationCardPreviewKt.b();
            case 16:
                return SISConversationCardPreviewKt.s();
            case 17:
                return SISConversationState.NoSessionActive.a();
            case 18:
                return SISExtractionModelOutputSemanticInformation.ExtractedSISField.b();
            case 19:
                return SISExtractionModelOutputSemanticInformation.ExtractedSISField.a();
            case 20:
                // These ten branches break instead of returning, so their results pass through the
                // shared boolean and leave invoke through the single return below.
                result = SafeActivityEmbeddingComponentProvider.I();
                break;
            case 21:
                result = SafeActivityEmbeddingComponentProvider.i();
                break;
            case 22:
                result = SafeActivityEmbeddingComponentProvider.j();
                break;
            case 23:
                result = SafeActivityEmbeddingComponentProvider.O();
                break;
            case 24:
                result = SafeActivityEmbeddingComponentProvider.k();
                break;
            case 25:
                result = SafeActivityEmbeddingComponentProvider.h();
                break;
            case 26:
                result = SafeActivityEmbeddingComponentProvider.N();
                break;
            case 27:
                result = SafeActivityEmbeddingComponentProvider.S();
                break;
            case 28:
                result = SafeActivityEmbeddingComponentProvider.f0();
                break;
            // Reached for index 29 and for any value outside 0 to 28, negatives included.
            default:
                result = SafeActivityEmbeddingComponentProvider.V();
                break;
        }
        // Returning the primitive through the Object return type boxes it, so callers of the
        // boolean branches receive a Boolean.
        return result;
    }
}
