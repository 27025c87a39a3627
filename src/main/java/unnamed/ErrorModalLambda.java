/*
 * Wraps two error-modal content composables as one three-argument function. The index fixed at
 * construction picks the hospital variant (0) or the other one (any other value). Both receive the
 * stored message and entries along with the BoxScope, Composer and int passed to invoke.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ErrorModalLambda implements Function3 {
    public final int index;
    public final UiText message;
    /**
     * Passed through as a raw List; its element type is left to the called content functions.
     */
    public final List entries;

    public ErrorModalLambda(UiText uiText, List list, int i) {
        this.index = i;
        this.message = uiText;
        this.entries = list;
    }

    @Override
    public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
        BoxScope scope = (BoxScope) scopeValue;
        Composer composer = (Composer) composerValue;
        int intValue = (Integer) changedValue;
        switch (this.index) {
            case 0:
                return HospitalSpeechUiErrorModalKt.hospitalSpeechUiErrorModalContent(this.message, this.entries, scope, composer, intValue);
            default:
                return SpeechUiErrorModalKt.invokeSpeechUiErrorModalContent(this.message, this.entries, scope, composer, intValue);
        }
    }
}
