/*
 * Renders a profile-screen selectable button group inside a lazy item scope. The captured group
 * and callback are passed along with the LazyItemScope, Composer and unboxed Integer that invoke
 * receives. Kind 0 uses renderSelectableButtonGroup, and any other kind uses the Alt variant.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ItemRendererKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SelectableGroupItemLambda implements Function3 {
    public final int kind;
    public final ProfileScreenListItem.SelectableButtonGroup group;
    public final Function1 callback;

    public SelectableGroupItemLambda(ProfileScreenListItem.SelectableButtonGroup selectableButtonGroup, Function1 function1, int i) {
        this.kind = i;
        this.group = selectableButtonGroup;
        this.callback = function1;
    }

    /**
     * The three arguments must be a LazyItemScope, a Composer and a non-null Integer, in that
     * order.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ItemRendererKt.renderSelectableButtonGroup(this.group, this.callback, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ItemRendererKt.renderSelectableButtonGroupAlt(this.group, this.callback, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
