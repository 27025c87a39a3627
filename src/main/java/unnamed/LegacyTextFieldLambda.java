/*
 * Adapts calls on one LegacyTextFieldState to a Kotlin Function1. The kind picks which of five
 * static helpers receives the state plus the cast argument. Kinds 0 to 3 expect a
 * LayoutCoordinates, a TextFieldValue or an ImeAction, and every other kind expects a Boolean.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldPointerModifier_commonKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class LegacyTextFieldLambda implements Function1 {
    // Selects which function this instance forwards to.
    public final int kind;
    /**
     * The same state object goes to every call, and the instance never replaces it.
     */
    public final LegacyTextFieldState state;

    public LegacyTextFieldLambda(LegacyTextFieldState state, int i) {
        kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CoreTextFieldKt.s(this.state, (LayoutCoordinates) obj);
            case 1:
                return LegacyTextFieldState.a(this.state, (TextFieldValue) obj);
            case 2:
                // Kinds 2 and 3 take the same ImeAction argument but send it to different helpers.
                // Swapping these kinds therefore changes behaviour without any type error.
                return LegacyTextFieldState.c(this.state, (ImeAction) obj);
            case 3:
                return LegacyTextFieldState.b(this.state, (ImeAction) obj);
            default:
                return TextFieldPointerModifier_commonKt.b(this.state, (Boolean) obj);
        }
    }
}
