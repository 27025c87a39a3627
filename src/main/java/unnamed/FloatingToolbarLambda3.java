/*
 * Defers a Material 3 floating toolbar call until composition supplies its Composer. The
 * constructor captures sixteen toolbar arguments, and invoke passes them in the same order to one
 * of two FloatingToolbarKt functions, followed by the Composer and an Integer. The variant chooses
 * the function. Nothing captured changes after construction, so repeated invocations always use
 * identical arguments.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Keeps every captured value in a final field so the toolbar can be rendered again on
 * recomposition without rebuilding this object.
 */
public final class FloatingToolbarLambda3 implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 onChange;
    public final FloatingToolbarColors colors;
    public final float elevation;
    public final PaddingValues contentPadding;
    public final FloatingToolbarScrollBehavior scrollBehavior;
    public final Shape shape;
    public final FiniteAnimationSpec animationSpec;
    public final Function2 content;
    public final int count;
    public final float minWidth;
    public final float maxWidth;
    public final Function3 itemContent;
    public final int itemCount;
    public final int selectedIndex;

    /**
     * Parameters are stored under the names given here; variant is the last parameter even though
     * it is assigned first, and it is the only value invoke does not forward.
     */
    public FloatingToolbarLambda3(Modifier modifier, boolean enabled, Function1 onChange, FloatingToolbarColors colors, float elevation, PaddingValues contentPadding, FloatingToolbarScrollBehavior scrollBehavior, Shape shape, FiniteAnimationSpec animationSpec, Function2 content, int count, float minWidth, float maxWidth, Function3 itemContent, int itemCount, int selectedIndex, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onChange = onChange;
        this.colors = colors;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.scrollBehavior = scrollBehavior;
        this.shape = shape;
        this.animationSpec = animationSpec;
        this.content = content;
        this.count = count;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.itemContent = itemContent;
        this.itemCount = itemCount;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 routes to F, and every other value, negative ones included, routes to u; both
        // branches cast obj to Composer and unbox obj2, so a null obj2 throws
        // NullPointerException.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The sixteen fields go out in constructor order, then the Composer and the
                // unboxed Integer; a parameter added to one branch must be added at the same
                // position in both.
                return FloatingToolbarKt.F(this.modifier, this.enabled, this.onChange, this.colors, this.elevation, this.contentPadding, this.scrollBehavior, this.shape, this.animationSpec, this.content, this.count, this.minWidth, this.maxWidth, this.itemContent, this.itemCount, this.selectedIndex, composer, ((Integer) obj2).intValue());
            default:
                Composer composer2 = (Composer) obj;
                return FloatingToolbarKt.u(this.modifier, this.enabled, this.onChange, this.colors, this.elevation, this.contentPadding, this.scrollBehavior, this.shape, this.animationSpec, this.content, this.count, this.minWidth, this.maxWidth, this.itemContent, this.itemCount, this.selectedIndex, composer2, ((Integer) obj2).intValue());
        }
    }
}
