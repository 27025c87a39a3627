/*
 * Adapts a composable call to a two-argument function that takes a Composer and an int. The stored
 * mode chooses which of two context menu functions is called, and each receives the stored
 * selection state, enabled flag, content lambda and flags.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContextMenuInvoker2 implements Function2 {
    public final int mode;
    public final TextFieldSelectionState selectionState;
    public final boolean enabled;
    public final Function2 content;
    public final int flags;

    /**
     * The constructor takes mode last, though it is the first field assigned.
     */
    public ContextMenuInvoker2(TextFieldSelectionState selectionState, boolean z, Function2 function2, int i, int mode) {
        this.mode = mode;
        this.selectionState = selectionState;
        this.enabled = z;
        this.content = function2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 calls CommonContextMenuAreaKt.d, and any other value goes to
        // ContextMenu_androidKt.a. Both branches cast the first argument to Composer and unbox the
        // second as an Integer, so other argument types throw ClassCastException.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer)obj;
                int intValue = (Integer)obj2;
                return CommonContextMenuAreaKt.d(this.selectionState, this.enabled, this.content, this.flags, composer, intValue);
            }
            default: {
                Composer composer = (Composer)obj;
                int intValue = (Integer)obj2;
                return ContextMenu_androidKt.a(this.selectionState, this.enabled, this.content, this.flags, composer, intValue);
            }
        }
    }
}
