/*
 * Adapts a pair of Function0 callbacks into a single Function1, with an integer selector fixed at
 * construction choosing which of three static helpers receives them. Selector 0 treats the
 * argument as a Boolean, while 1 and every other value treat it as a TextContextMenuSession.
 * invoke passes the two callbacks in constructor order along with the cast argument and returns
 * the helper's result.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import io.intercom.android.sdk.m5.conversation.utils.audio.AudioPermissionHandlerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function1 {
    public final int selector;
    public final Function0 callback1;
    public final Function0 callback2;

    public SelectionCallback(Function0 function, Function0 function1, int selector) {
        this.selector = selector;
        callback1 = function;
        callback2 = function1;
    }

    @Override
    public final Object invoke(Object object) {
        // If the argument has the wrong type for the chosen selector, the cast throws
        // ClassCastException before the helper is called.
        switch (selector) {
            case 0:
                Boolean granted = (Boolean) object;
                return AudioPermissionHandlerKt.b(
                        callback1,
                        callback2,
                        granted);
            case 1:
                TextContextMenuSession session = (TextContextMenuSession) object;
                return SelectionManager_androidKt.k(
                        callback1,
                        callback2,
                        session);
            default:
                TextContextMenuSession session2 = (TextContextMenuSession) object;
                return TextFieldSelectionManager_androidKt.a(
                        callback1,
                        callback2,
                        session2);
        }
    }
}
