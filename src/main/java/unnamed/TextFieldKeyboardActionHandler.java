/*
 * Handles keyboard actions for a Compose text field. It passes a stored Function1, the field's
 * TextFieldState and the supplied default action to SearchBarDefaults: mode 0 uses
 * SearchBarDefaults.i and any other mode uses SearchBarDefaults.y. All three stored values are
 * fixed at construction.
 */
package unnamed;

import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SearchBarDefaults;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextFieldKeyboardActionHandler implements KeyboardActionHandler {
    public final int mode;
    public final Function1 onTextChanged;
    public final TextFieldState textState;

    public TextFieldKeyboardActionHandler(Function1 onTextChanged, TextFieldState textState, int mode) {
        this.mode = mode;
        this.onTextChanged = onTextChanged;
        this.textState = textState;
    }

    @Override
    public final void onKeyboardAction(Function0 function0) {
        int mode = this.mode;
        TextFieldState textState = this.textState;
        Function1 onTextChanged = this.onTextChanged;
        switch (mode) {
            case 0:
                SearchBarDefaults.i(onTextChanged, textState, function0);
                break;
            default:
                SearchBarDefaults.y(onTextChanged, textState, function0);
                break;
        }
    }
}
