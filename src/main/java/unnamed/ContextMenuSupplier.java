/*
 * Lets one class stand in for three no-argument Kotlin functions over a ContextMenuState: the
 * constructor stores the state and a kind code, and invoke returns the result of the static helper
 * that code selects.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.text.CommonContextMenuAreaKt;

import kotlin.jvm.functions.Function0;

public final class ContextMenuSupplier implements Function0 {
    public final int kind;
    public final ContextMenuState state;

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 select b and h; any other value falls through to a.
        switch (this.kind) {
            case 0:
                return CommonContextMenuAreaKt.b(this.state);
            case 1:
                return CommonContextMenuAreaKt.h(this.state);
            default:
                return CommonContextMenuAreaKt.a(this.state);
        }
    }

    public ContextMenuSupplier(ContextMenuState contextMenuState, int i) {
        this.kind = i;
        this.state = contextMenuState;
    }
}
