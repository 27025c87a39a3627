/*
 * Function0 that captures a Function2 callback, a ComposerState.TextInput, a Function0 action and
 * a MutableState. On invoke it forwards all four, in that order, to one of two MessageComposerKt
 * functions picked by mode.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.m5.conversation.states.ComposerState;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageComposerSupplier implements Function0 {
    public final int mode;
    public final Function2 callback;
    public final ComposerState.TextInput textInput;
    public final Function0 action;
    public final MutableState state;

    public MessageComposerSupplier(Function2 function2, ComposerState.TextInput textInput, Function0 function0, MutableState mutableState, int i) {
        this.mode = i;
        this.callback = function2;
        this.textInput = textInput;
        this.action = function0;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return MessageComposerKt.s(this.callback, this.textInput, this.action, this.state);
            // Every mode other than 0 uses this function, with the same four captured values.
            default:
                return MessageComposerKt.j(this.callback, this.textInput, this.action, this.state);
        }
    }
}
