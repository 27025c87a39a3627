/*
 * Wraps one FocusRequester as a no-argument Function0 so it can be passed where a callback is
 * expected. Each invoke hands the same requester to DatePickerKt.F when kind is 0, and to
 * DatePickerKt.b for any other kind, and returns that call's result.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;

public final class FocusRequesterAction implements Function0 {
    public final int kind;
    public final FocusRequester requester;

    public FocusRequesterAction(FocusRequester focusRequester, int kind) {
        this.kind = kind;
        this.requester = focusRequester;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        FocusRequester focusRequester = this.requester;
        switch (kind) {
            case 0:
                return DatePickerKt.F(focusRequester);
            default:
                return DatePickerKt.b(focusRequester);
        }
    }
}
