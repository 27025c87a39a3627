/*
 * Adapts four conversation-card preview calls to one two-argument function. previewKind picks the
 * call, and each call gets the stored result, the mutable state, the composer and the changed
 * flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPreviewKt;

import kotlin.jvm.functions.Function2;

/**
 * Dispatches composable preview wrapper calls for SIS conversation cards.
 */
public final class SisCardPreviewSwitch implements Function2 {
    public final int previewKind;
    public final SISConversationState.Result result;
    public final MutableState state;

    public SisCardPreviewSwitch(SISConversationState.Result result, MutableState state, int i) {
        this.previewKind = i;
        this.result = result;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int i = (Integer) changed;
        // Values 0 to 2 select specific calls; every other value, including 3 and negatives,
        // reaches the default.
        switch (this.previewKind) {
            case 0: {
                return SISConversationCardPreviewKt.v(this.result, this.state, composer2, i);
            }
            case 1: {
                return SISConversationCardPreviewKt.f(this.result, this.state, composer2, i);
            }
            case 2: {
                return SISConversationCardPreviewKt.q(this.result, this.state, composer2, i);
            }
            default: {
                return SISConversationCardPreviewKt.d(this.result, this.state, composer2, i);
            }
        }
    }
}
