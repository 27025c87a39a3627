/*
 * Turns a static helper on TransformedTextFieldState into a TextFieldState.NotifyImeListener. The
 * wrapped listener and the transformed state are captured at construction and passed, with each
 * change callback's three arguments, to that helper.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;

public final class ImeNotifyForwarder implements TextFieldState.NotifyImeListener {
    public final TextFieldState.NotifyImeListener delegate;
    public final TransformedTextFieldState state;

    public ImeNotifyForwarder(TransformedTextFieldState transformedTextFieldState, TextFieldState.NotifyImeListener notifyImeListener) {
        this.delegate = notifyImeListener;
        this.state = transformedTextFieldState;
    }

    @Override // androidx.compose.foundation.text.input.TextFieldState.NotifyImeListener
    public final void onChange(TextFieldCharSequence text, TextFieldCharSequence otherText, boolean flag) {
        // The delegate goes first here even though the constructor takes the state first.
        TransformedTextFieldState.c(this.delegate, this.state, text, otherText, flag);
    }
}
