/*
 * Carries the full argument list of a Material3 floating toolbar call, captured at construction,
 * so it can be invoked as a Compose Function2 once a Composer and changed value are supplied.
 * Variant 0 forwards to FloatingToolbarKt.g, and every other value forwards to
 * FloatingToolbarKt.r. Both receive the same eleven captured values in the same order. Next come
 * the captured changed mask and the two default masks, and last the new composer and changed
 * value.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FloatingToolbarLambda2
implements Function2 {
    public final int variant;
    /**
     * Mask captured from the original call and passed on as-is; it is separate from the changed
     * value that invoke receives, which goes last.
     */
    public final int $changed;
    /**
     * The two default masks are passed right after $changed in this order; swapping them would
     * misalign the flags the target reads.
     */
    public final int $default;
    public final int $default1;
    public final FloatingToolbarColors $colors;
    public final float $collapsedShadowElevation;
    public final Function3 $content;
    public final PaddingValues $contentPadding;
    public final boolean $expanded;
    public final Function3 $leadingContent;
    public final Modifier $modifier;
    public final FloatingToolbarScrollBehavior $scrollBehavior;
    public final float $spacing;
    public final Shape $shape;
    public final Function3 $trailingContent;

    /**
     * Fields are declared in a different order from these parameters; each is stored by name, and
     * invoke passes them in this constructor order.
     */
    public FloatingToolbarLambda2(boolean expanded, Modifier modifier, FloatingToolbarColors floatingToolbarColors, PaddingValues paddingValues, FloatingToolbarScrollBehavior floatingToolbarScrollBehavior, Shape shape, Function3 leadingContent, Function3 trailingContent, float spacing, float collapsedShadowElevation, Function3 content, int changed, int defaultFlags, int defaultFlags1, int variant) {
        this.variant = variant;
        this.$expanded = expanded;
        this.$modifier = modifier;
        this.$colors = floatingToolbarColors;
        this.$contentPadding = paddingValues;
        this.$scrollBehavior = floatingToolbarScrollBehavior;
        this.$shape = shape;
        this.$leadingContent = leadingContent;
        this.$trailingContent = trailingContent;
        this.$spacing = spacing;
        this.$collapsedShadowElevation = collapsedShadowElevation;
        this.$content = content;
        this.$changed = changed;
        this.$default = defaultFlags;
        this.$default1 = defaultFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 has its own case; every other value, 1 included, takes the default branch.
        switch (this.variant) {
            default: {
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return FloatingToolbarKt.r(this.$expanded, this.$modifier, this.$colors, this.$contentPadding, this.$scrollBehavior, this.$shape, this.$leadingContent, this.$trailingContent, this.$spacing, this.$collapsedShadowElevation, this.$content, this.$changed, this.$default, this.$default1, composer, changed);
            }
            case 0: {
                // composerArg must be a Composer and changedArg an Integer; null changedArg throws
                // NullPointerException on unboxing.
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return FloatingToolbarKt.g(this.$expanded, this.$modifier, this.$colors, this.$contentPadding, this.$scrollBehavior, this.$shape, this.$leadingContent, this.$trailingContent, this.$spacing, this.$collapsedShadowElevation, this.$content, this.$changed, this.$default, this.$default1, composer, changed);
            }
        }
    }
}
