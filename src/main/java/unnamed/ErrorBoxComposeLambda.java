/*
 * Compose callback that renders one of three unknown-error box pieces chosen by the kind fixed at
 * construction, handing each the stored MutableState and Throwable along with the composer and
 * changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiUnknownErrorBoxKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiUnknownErrorBoxKt;

import kotlin.jvm.functions.Function2;

public final class ErrorBoxComposeLambda implements Function2 {
    public final int kind;
    public final MutableState state;
    public final Throwable error;

    public ErrorBoxComposeLambda(MutableState mutableState, Throwable error, int kind) {
        this.kind = kind;
        this.state = mutableState;
        this.error = error;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer)composerArg;
        // changedArg must be a non-null Integer, or the cast or unboxing throws.
        int changed = (Integer)changedArg;
        // Kind 0 uses the hospital message content, kind 1 the details content, and every other
        // value falls through to the details column.
        switch (kind) {
            case 0: {
                return HospitalSpeechUiUnknownErrorBoxKt.invokeMessageContent(this.state, this.error, composer, changed);
            }
            case 1: {
                return SpeechUiUnknownErrorBoxKt.invokeDetailsContent(this.state, this.error, composer, changed);
            }
        }
        return SpeechUiUnknownErrorBoxKt.invokeDetailsColumn(this.state, this.error, composer, changed);
    }
}
