/*
 * Turns one TextFieldSelectionState into a no-argument supplier that hands the state to one of
 * nine static helpers in BasicTextFieldKt, TextFieldSelectionState and
 * TextFieldSelectionState_androidKt. Kinds 0 to 7 are listed, and kind 8 reaches the last helper
 * through default together with any other value.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;

import kotlin.jvm.functions.Function0;

public final class SelectionStateSupplier implements Function0 {
    public final int kind;
    /**
     * Shared by every branch; each call passes this same state object.
     */
    public final TextFieldSelectionState textFieldSelectionState;

    public SelectionStateSupplier(TextFieldSelectionState textFieldSelectionState, int i) {
        this.kind = i;
        this.textFieldSelectionState = textFieldSelectionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 6 get primitive booleans, which are boxed with Boolean.valueOf
                // because Function0 must return an Object. The other branches return the helper's
                // result as is.
                return Boolean.valueOf(BasicTextFieldKt.b(this.textFieldSelectionState));
            case 1:
                return BasicTextFieldKt.l(this.textFieldSelectionState);
            case 2:
                return BasicTextFieldKt.n(this.textFieldSelectionState);
            case 3:
                return TextFieldSelectionState.f(this.textFieldSelectionState);
            case 4:
                return TextFieldSelectionState.j(this.textFieldSelectionState);
            case 5:
                return TextFieldSelectionState.c(this.textFieldSelectionState);
            case 6:
                return Boolean.valueOf(TextFieldSelectionState_androidKt.a(this.textFieldSelectionState));
            case 7:
                return TextFieldSelectionState_androidKt.c(this.textFieldSelectionState);
            default:
                return TextFieldSelectionState_androidKt.e(this.textFieldSelectionState);
        }
    }
}
