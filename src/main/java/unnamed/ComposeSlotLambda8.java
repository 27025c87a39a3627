/*
 * Adapts a three-argument Compose slot lambda to one of three Material 3 composables chosen by
 * mode: 0 calls the menu function, 1 the segmented-button function, and any other value the tab
 * function. The same two Function2 slots are passed along each time, but the type expected for the
 * first argument depends on mode.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda8 implements Function3 {
    public final int mode;
    public final Function2 content;
    public final Function2 trailing;

    public ComposeSlotLambda8(Function2 content, Function2 trailing, int mode) {
        this.mode = mode;
        this.content = content;
        this.trailing = trailing;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        int mode = this.mode;
        Function2 trailing = this.trailing;
        Function2 content = this.content;
        switch (mode) {
            case 0:
                return MenuKt.A(content, trailing, (BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                // In this mode the first argument is a Boolean, not a scope.
                return SegmentedButtonDefaults.d(content, trailing, (Boolean) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Here the scope comes before the two slots in the argument list.
                return TabKt.b((ColumnScope) scope, content, trailing, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
