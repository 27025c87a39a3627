/*
 * Binds a conversation result, a mutable state and a text to a two-argument call: invoke casts its
 * arguments to a Composer and an int and passes all five values to one of two functions in
 * SISConversationCardPreviewKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPreviewKt;

import kotlin.jvm.functions.Function2;

public final class SisConversationComposable implements Function2 {
    public final int switchId;
    public final SISConversationState.Result result;
    public final MutableState state;
    public final String text;

    public SisConversationComposable(SISConversationState.Result result, MutableState mutableState, String str, int i) {
        this.switchId = i;
        this.result = result;
        this.state = mutableState;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // switchId 0 selects A, and any other value selects t; the stored fields are final, so
        // every call passes the same three values.
        switch (this.switchId) {
            case 0:
                return SISConversationCardPreviewKt.A(this.result, this.state, this.text, composer, intValue);
            default:
                return SISConversationCardPreviewKt.t(this.result, this.state, this.text, composer, intValue);
        }
    }
}
