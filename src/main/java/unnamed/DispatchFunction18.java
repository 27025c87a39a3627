/*
 * Binds a target object and two booleans into a one-argument Function1, whose argument is passed
 * last to one of three static helpers chosen by the selector. The StringBuilder constructor fixes
 * the selector at 1, and the general constructor accepts any selector.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntSize;

import io.ktor.http.CodecsKt;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction18 implements Function1 {
    public final int selector;
    public final Object target;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public DispatchFunction18(boolean firstFlag, StringBuilder target, boolean secondFlag) {
        selector = 1;
        this.firstFlag = firstFlag;
        this.target = target;
        this.secondFlag = secondFlag;
    }

    public DispatchFunction18(int selector, Object target, boolean firstFlag, boolean secondFlag) {
        this.selector = selector;
        this.target = target;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p) {
        // Each branch casts both target and the argument: selector 0 expects an OffsetProvider and
        // a SemanticsPropertyReceiver, 1 expects a StringBuilder and a Byte, and any other value
        // expects an IntSize and a DraggableAnchorsConfig.
        switch (selector) {
            case 0: return AndroidSelectionHandles_androidKt.h((OffsetProvider) target, firstFlag, secondFlag, (SemanticsPropertyReceiver) p);
            case 1: return CodecsKt.d(firstFlag, (StringBuilder) target, secondFlag, (Byte) p);
            default: return SwipeToDismissBoxKt.d((IntSize) target, firstFlag, secondFlag, (DraggableAnchorsConfig) p);
        }
    }
}
