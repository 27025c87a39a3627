/*
 * Defers a navigation item's content for either a Material3 navigation bar or a navigation rail,
 * as a Function2 of Composer and changed int. itemColors is held as Object and cast in invoke.
 * Selector 0 treats it as NavigationBarItemColors and calls NavigationBarKt.c; any other value
 * treats it as NavigationRailItemColors and calls NavigationRailKt.h. Both calls receive the two
 * flags, the animation spec, the two content lambdas and alwaysShowLabel in the same order.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NavigationItemContent implements Function2 {
    public final boolean alwaysShowLabel;
    public final FiniteAnimationSpec animationSpec;
    /**
     * Must be NavigationBarItemColors when selector is 0 and NavigationRailItemColors otherwise,
     * or the cast in invoke throws ClassCastException.
     */
    public final Object itemColors;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final int selector;

    /**
     * firstFlag, secondFlag and alwaysShowLabel are all booleans and the two content lambdas share
     * one type, so swapped arguments still compile; the order has to match the callers'.
     */
    public NavigationItemContent(Object itemColors, boolean firstFlag, boolean secondFlag, FiniteAnimationSpec finiteAnimationSpec, Function2 firstContent, boolean alwaysShowLabel, Function2 secondContent, int selector) {
        this.selector = selector;
        this.itemColors = itemColors;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.animationSpec = finiteAnimationSpec;
        this.firstContent = firstContent;
        this.alwaysShowLabel = alwaysShowLabel;
        this.secondContent = secondContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.selector) {
            case 0:
                NavigationBarItemColors navigationBarItemColors = (NavigationBarItemColors) this.itemColors;
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                return NavigationBarKt.c(navigationBarItemColors, this.firstFlag, this.secondFlag, this.animationSpec, this.firstContent, this.alwaysShowLabel, this.secondContent, composer, changed);
            default:
                NavigationRailItemColors navigationRailItemColors = (NavigationRailItemColors) this.itemColors;
                Composer composer2 = (Composer) composerObject;
                int changed2 = ((Integer) changedObject).intValue();
                return NavigationRailKt.h(navigationRailItemColors, this.firstFlag, this.secondFlag, this.animationSpec, this.firstContent, this.alwaysShowLabel, this.secondContent, composer2, changed2);
        }
    }
}
