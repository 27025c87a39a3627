/*
 * Adapts a clickable profile row and its click handler to Compose's three-argument item-content
 * lambda, so a lazy list can render the row. invoke unboxes the scope, composer and change flags,
 * then forwards them with the captured row and handler to one of two ItemRendererKt functions
 * chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ItemRendererKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ClickableRowRenderer implements Function3 {
    public final int kind;
    public final Function1 onClick;
    public final ProfileScreenListItem.ClickableRow row;

    public ClickableRowRenderer(ProfileScreenListItem.ClickableRow clickableRow, Function1 function1, int i) {
        this.kind = i;
        this.row = clickableRow;
        this.onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Function1 function1 = this.onClick;
        ProfileScreenListItem.ClickableRow clickableRow = this.row;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // kind 0 selects f; every other value, including negatives, falls through to n.
        switch (i) {
            case 0:
                return ItemRendererKt.f(clickableRow, function1, lazyItemScope, composer, changed);
            default:
                return ItemRendererKt.n(clickableRow, function1, lazyItemScope, composer, changed);
        }
    }
}
