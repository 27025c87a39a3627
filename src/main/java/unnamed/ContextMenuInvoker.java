/*
 * Adapts a selection manager and content lambda to the two-argument call shape used for composable
 * content, forwarding them with the stored change mask to one of two context-menu functions picked
 * by mode.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContextMenuInvoker implements Function2 {
    public final int mode;
    public final SelectionManager manager;
    public final Function2 content;
    public final int changed;

    public ContextMenuInvoker(SelectionManager selectionManager, Function2 function2, int changed, int mode) {
        this.mode = mode;
        this.manager = selectionManager;
        this.content = function2;
        this.changed = changed;
    }

    public final Object invoke(Object composer, Object flags) {
        // The second argument must be a boxed Integer; it is unboxed and passed after the
        // composer.
        int intValue = ((Integer) flags).intValue();
        switch (this.mode) {
            case 0:
                return CommonContextMenuAreaKt.g(this.manager, this.content, this.changed, (Composer) composer, intValue);
            // Any mode other than 0 uses the Android context-menu function.
            default:
                return ContextMenu_androidKt.b(this.manager, this.content, this.changed, (Composer) composer, intValue);
        }
    }
}
