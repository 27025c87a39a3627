/*
 * Holds the arguments for one handsfree-items button composable call and replays them through the
 * two-argument `invoke`, adding the Composer and an int. Type 0 calls
 * `restartSimpleOpenHandsfreeItemsButton`, and any other value calls
 * `recomposeSimpleOpenHandsfreeItemsButton`. Both get the identical six stored values, in the same
 * order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.forms.inspection.ui.OpenHandsfreeItemsButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class OpenHandsfreeItemsButtonDispatcher
implements Function2 {
    public final int type;
    public final Flow flow;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * A plain float, passed unchanged to whichever target is chosen.
     */
    public final float dp;
    public final int changed;
    public final int defaults;

    /**
     * Type comes last among the parameters. The Flow and callback are stored by reference, not
     * collected or called here.
     */
    public OpenHandsfreeItemsButtonDispatcher(Flow flow, Function0 function0, Modifier modifier, float dp, int changed, int defaults, int type) {
        this.type = type;
        this.flow = flow;
        this.onClick = function0;
        this.modifier = modifier;
        this.dp = dp;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a non-null Integer. Otherwise the cast or the unboxing
        // throws before either target runs.
        Composer composer = (Composer)p1;
        int intValue = (Integer)p2;
        switch (this.type) {
            default: {
                return OpenHandsfreeItemsButtonKt.recomposeSimpleOpenHandsfreeItemsButton(this.flow, this.onClick, this.modifier, this.dp, this.changed, this.defaults, composer, intValue);
            }
            // Type 0 leaves the switch and reaches the restart call below.
            case 0: 
        }
        return OpenHandsfreeItemsButtonKt.restartSimpleOpenHandsfreeItemsButton(this.flow, this.onClick, this.modifier, this.dp, this.changed, this.defaults, composer, intValue);
    }
}
