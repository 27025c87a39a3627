/*
 * Holds a FocusRequester and a FocusManager, and when invoked with no arguments passes both to one
 * of two DatePickerKt helpers picked by the selector.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;

public final class FocusPickerFunction0 implements Function0 {
    public final int selector;
    public final FocusRequester requester;
    public final FocusManager manager;

    public FocusPickerFunction0(FocusRequester requester, FocusManager manager, int selector) {
        this.selector = selector;
        this.requester = requester;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls i, and any other value calls c0.
        switch (selector) {
            case 0: {
                return DatePickerKt.i(requester, manager);
            }
            default: {
                return DatePickerKt.c0(requester, manager);
            }
        }
    }
}
