/*
 * Captures a slider row and a callback as a function of a LazyItemScope, a Composer and an int.
 * invoke forwards the row, the callback and all three arguments to one of two static functions in
 * ItemRendererKt.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ItemRendererKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SliderRowItemLambda implements Function3 {
    public final int switching_field;
    public final ProfileScreenListItem.SliderRow row;
    public final Function1 callback;

    public SliderRowItemLambda(ProfileScreenListItem.SliderRow row, Function1 callback, int i) {
        this.switching_field = i;
        this.row = row;
        this.callback = callback;
    }

    /**
     * 0 selects h and any other value selects p. The third argument must be a non-null Integer
     * because it is unboxed, and the first two must be a LazyItemScope and a Composer.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        return switch (this.switching_field) {
            case 0 ->
                    ItemRendererKt.h(this.row, this.callback, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default ->
                    ItemRendererKt.p(this.row, this.callback, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
        };
    }
}
