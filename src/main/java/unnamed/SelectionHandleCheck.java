/*
 * Wraps an OffsetProvider as a no-argument Function0 whose result is a boolean. Kind 0 queries
 * AndroidSelectionHandles_androidKt.i and any other kind queries a; the query runs again on each
 * invoke rather than being cached.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.jvm.functions.Function0;

public final class SelectionHandleCheck implements Function0 {
    public final int kind;
    public final OffsetProvider provider;

    public SelectionHandleCheck(OffsetProvider offsetProvider, int kind) {
        this.kind = kind;
        this.provider = offsetProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        OffsetProvider offsetProvider = this.provider;
        // The primitive result is autoboxed on return, so callers receive a Boolean object through
        // the Object return type.
        boolean result;
        switch (kind) {
            case 0:
                result = AndroidSelectionHandles_androidKt.i(offsetProvider);
                return result;
            default:
                result = AndroidSelectionHandles_androidKt.a(offsetProvider);
                return result;
        }
    }
}
