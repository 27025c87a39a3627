/*
 * Stores the arguments of a tab row call so it can be invoked later as a Compose lambda taking a
 * Composer and a boxed int. Both constructors fill the same twelve fields and differ only in
 * parameter order; the first always sets kind 0, the second takes kind from the caller. invoke
 * passes the selected tab, modifier, scroll state, two colors, spacing, tabs, indicator, divider,
 * count and flags in a fixed order, then the composer and int, to one of three TabRowKt functions
 * chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowLambda2 implements Function2 {
    public final int kind;
    public final int selectedTab;
    public final Modifier modifier;
    public final ScrollState scrollState;
    /**
     * Both colors are kept as packed long values and passed through unconverted.
     */
    public final long containerColor;
    public final long contentColor;
    /**
     * A raw float forwarded as is.
     */
    public final float spacing;
    public final Function3 tabs;
    public final Function2 indicator;
    public final Function2 divider;
    /**
     * count and flags are forwarded untouched after the divider.
     */
    public final int count;
    public final int flags;

    // Constructor for kind 0
    public TabRowLambda2(int selectedTabIndex, Function3 tabs, Modifier modifier, long containerColor, long contentColor, float spacing, Function2 indicator, Function2 divider, ScrollState scrollState, int count, int flags) {
        this.kind = 0;
        this.selectedTab = selectedTabIndex;
        this.tabs = tabs;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.spacing = spacing;
        this.indicator = indicator;
        this.divider = divider;
        this.scrollState = scrollState;
        this.count = count;
        this.flags = flags;
    }

    /**
     * Parameter order here matches the order invoke passes to TabRowKt, unlike the kind 0
     * constructor.
     */
    public TabRowLambda2(int selectedTabIndex, Modifier modifier, ScrollState scrollState, long containerColor, long contentColor, float spacing, Function3 tabs, Function2 indicator, Function2 divider, int count, int flags, int kind) {
        this.kind = kind;
        this.selectedTab = selectedTabIndex;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.spacing = spacing;
        this.tabs = tabs;
        this.indicator = indicator;
        this.divider = divider;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // A null or non-Integer second argument throws here before any target is called.
        int intValue = ((Integer) arg).intValue();
        switch (kind) {
            case 0:
                return TabRowKt.w(this.selectedTab, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.spacing, this.tabs, this.indicator, this.divider, this.count, this.flags, composer, intValue);
            case 1:
                return TabRowKt.D(this.selectedTab, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.spacing, this.tabs, this.indicator, this.divider, this.count, this.flags, composer, intValue);
            // Kinds other than 0 and 1, negatives included, all use this target.
            default:
                return TabRowKt.y(this.selectedTab, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.spacing, this.tabs, this.indicator, this.divider, this.count, this.flags, composer, intValue);
        }
    }
}
