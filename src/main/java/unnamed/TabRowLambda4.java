/*
 * Holds a TabRowDefaults instance with a modifier, spacing, color and two flag ints, so that a
 * Compose call can be replayed later as a Function2. invoke passes these stored values, plus the
 * supplied Composer and unboxed changed int, to TabRowDefaults.d when branch is 0 and to
 * TabRowDefaults.b for any other value.
 */
package unnamed;

import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TabRowLambda4 implements Function2 {
    public final int branch;
    public final long color;
    public final TabRowDefaults defaults;
    public final int defaultFlags;
    public final int changedFlags;
    public final Modifier modifier;
    public final float spacing;

    public TabRowLambda4(TabRowDefaults defaults, Modifier modifier, float spacing, long color, int changedFlags, int defaultFlags, int branch) {
        this.branch = branch;
        this.defaults = defaults;
        this.modifier = modifier;
        this.spacing = spacing;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int branch = this.branch;
        TabRowDefaults tabRowDefaults = this.defaults;
        Modifier modifier = this.modifier;
        float spacing = this.spacing;
        long color = this.color;
        // Only branch 0 leaves the switch; every other value returns from the default case.
        switch (branch) {
            default: {
                return TabRowDefaults.b(tabRowDefaults, modifier, spacing, color, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            }
            case 0: 
        }
        return TabRowDefaults.d(tabRowDefaults, modifier, spacing, color, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
    }
}
