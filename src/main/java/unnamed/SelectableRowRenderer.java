/*
 * Wraps a three-argument Compose lazy-list item lambda so that calling it passes the captured
 * selectable row group and selection callback, with the item scope, composer and int, to one of
 * two ItemRendererKt functions.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ItemRendererKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SelectableRowRenderer implements Function3 {
    /**
     * Fixed at construction: 0 makes invoke call ItemRendererKt.g, and any other value calls
     * ItemRendererKt.e.
     */
    public final int type;
    public final ProfileScreenListItem.SelectableRowGroup group;
    public final Function1 onSelect;

    public SelectableRowRenderer(ProfileScreenListItem.SelectableRowGroup group, Function1 function, int i) {
        this.type = i;
        this.group = group;
        this.onSelect = function;
    }

    @Override
    public final Object invoke(Object lazyItemScope, Object composer, Object integerObj) {
        LazyItemScope lazyItemScopeReal = (LazyItemScope) lazyItemScope;
        Composer composerReal = (Composer) composer;
        // Unboxing the third argument throws NullPointerException for null and ClassCastException
        // for a non-Integer.
        int intValue = (Integer) integerObj;
        int i = this.type;
        Function1 onSelect = this.onSelect;
        ProfileScreenListItem.SelectableRowGroup group = this.group;
        switch (i) {
            case 0:
                return ItemRendererKt.g(group, onSelect, lazyItemScopeReal, composerReal, intValue);
            default:
                return ItemRendererKt.e(group, onSelect, lazyItemScopeReal, composerReal, intValue);
        }
    }
}
