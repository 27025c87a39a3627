/*
 * Renders one toggleable profile row inside a lazy list item as a three-argument composable. It
 * forwards the row, its toggle callback, the item scope, the Composer and an int to one of two
 * renderers chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ItemRendererKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ToggleableRowComposable implements Function3 {
    public final int kind;
    public final ProfileScreenListItem.ToggleableRow row;
    public final Function1 onToggle;

    /**
     * Kind comes first here, before the row and the callback, unlike the trailing kind parameter
     * of the other holders.
     */
    public ToggleableRowComposable(int i, ProfileScreenListItem.ToggleableRow toggleableRow, Function1 function1) {
        this.kind = i;
        this.row = toggleableRow;
        this.onToggle = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function1 function1 = this.onToggle;
        ProfileScreenListItem.ToggleableRow toggleableRow = this.row;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument must be a non-null Integer; otherwise unboxing fails.
        int intValue = ((Integer) obj3).intValue();
        switch (this.kind) {
            case 0:
                return ItemRendererKt.j(toggleableRow, function1, lazyItemScope, composer, intValue);
            default:
                return ItemRendererKt.c(toggleableRow, function1, lazyItemScope, composer, intValue);
        }
    }
}
