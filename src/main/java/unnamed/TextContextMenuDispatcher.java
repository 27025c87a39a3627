/*
 * Captures an int, a long and a changed value so that a Compose Function2 can call one of two
 * static functions on DefaultTextContextMenuDropdownProvider_androidKt. Variant 0 calls l and any
 * other variant calls a, each with the three stored values followed by the Composer and the
 * unboxed p2.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextContextMenuDispatcher implements Function2 {
    public final int variant;
    public final int intParam;
    public final long longParam;
    public final int changed;

    /**
     * Takes the variant last; the other three values are forwarded in the same order to either
     * target.
     */
    public TextContextMenuDispatcher(int intParam, long longParam, int changed, int variant) {
        this.variant = variant;
        this.intParam = intParam;
        this.longParam = longParam;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return DefaultTextContextMenuDropdownProvider_androidKt.l(this.intParam, this.longParam, this.changed, (Composer) p1, ((Integer) p2).intValue());
            default:
                return DefaultTextContextMenuDropdownProvider_androidKt.a(this.intParam, this.longParam, this.changed, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
