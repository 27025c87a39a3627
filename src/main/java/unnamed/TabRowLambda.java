/*
 * Stores the arguments of a tab row (selected index, modifier, scroll state, two long values, two
 * floats, content, indicator and divider lambdas and two int flags) and replays them as a
 * Function2 of a Composer and an int. Variant 0 forwards them to TabRowKt.c and any other variant
 * to TabRowKt.e, both in constructor order with the Composer and the unboxed int appended.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final Function3 $content;
    public final Function2 $divider;
    public final float $edgePadding;
    public final Function2 $indicator;
    public final int $selectedIndex;
    public final long $selectedWindowText;
    public final float $separator;
    public final long $unselectedWindowText;
    public final Modifier $modifier;
    public final ScrollState $scrollState;
    public final int $switching_field;

    /**
     * Parameters are positional: i is the selected index, j and j2 fill $selectedWindowText and
     * $unselectedWindowText, f is $edgePadding, f2 is $separator, function2 is $indicator and
     * function22 is $divider; i2 and i3 are the flags, and i4, the last, is the variant.
     */
    public TabRowLambda(int i, Modifier modifier, ScrollState scrollState, long j, long j2, float f, Function3 function3, Function2 function2, float f2, Function2 function22, int i2, int i3, int i4) {
        this.$switching_field = i4;
        this.$selectedIndex = i;
        this.$modifier = modifier;
        this.$scrollState = scrollState;
        this.$selectedWindowText = j;
        this.$unselectedWindowText = j2;
        this.$edgePadding = f;
        this.$content = function3;
        this.$indicator = function2;
        this.$separator = f2;
        this.$divider = function22;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switching_field) {
            case 0: {
                // The first argument must be a Composer and the second a non-null Integer, or the
                // cast or the unboxing throws.
                Composer composer = (Composer) obj;
                return TabRowKt.c(this.$selectedIndex, this.$modifier, this.$scrollState, this.$selectedWindowText, this.$unselectedWindowText, this.$edgePadding, this.$content, this.$indicator, this.$separator, this.$divider, this.$changed, this.$changed1, composer, ((Integer) obj2).intValue());
            }
            // Any variant other than 0, negative values included, lands here.
            default: {
                Composer composer = (Composer) obj;
                return TabRowKt.e(this.$selectedIndex, this.$modifier, this.$scrollState, this.$selectedWindowText, this.$unselectedWindowText, this.$edgePadding, this.$content, this.$indicator, this.$separator, this.$divider, this.$changed, this.$changed1, composer, ((Integer) obj2).intValue());
            }
        }
    }
}
