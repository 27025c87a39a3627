/*
 * Five Boolean callbacks share this class. invoke unboxes the argument and passes it, together
 * with the captured conversation state and MutableState, to the SISConversationCardPreviewKt
 * method chosen by kind, then returns that method's result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPreviewKt;

import kotlin.jvm.functions.Function1;

// Boolean callback on the captured SIS conversation state; kind selects the target.
public final class SISConversationCardLambda implements Function1 {

    public final int kind;
    public final SISConversationState state;
    public final MutableState mutableState;

    public SISConversationCardLambda(SISConversationState sISConversationState, MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = sISConversationState;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument is unboxed before the switch, so a null or non-Boolean argument fails for
        // every kind before any target is called.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (kind) {
            case 0:
                return SISConversationCardPreviewKt.x(state, mutableState, booleanValue);
            case 1:
                return SISConversationCardPreviewKt.g(state, mutableState, booleanValue);
            case 2:
                return SISConversationCardPreviewKt.w(state, mutableState, booleanValue);
            case 3:
                return SISConversationCardPreviewKt.i(state, mutableState, booleanValue);
            // Kind 4 and any value outside 0 to 3 reach this branch.
            default:
                return SISConversationCardPreviewKt.e(state, mutableState, booleanValue);
        }
    }
}
