/*
 * Captures every argument of a top app bar call, which are the title, modifier, navigation icon,
 * content, expanded height, insets, colors, scroll behavior and two integer flags. On each call
 * with a Composer and an integer, it forwards them in one fixed order to one of two AppBarKt
 * functions.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Renders one of two top app bar variants, chosen by id. */
public final class TopAppBarLambda2 implements Function2 {
    public final TopAppBarColors $colors;
    public final Function3 $content;
    /**
     * Kept as a raw float with no unit or range check, so whatever height the creator captured
     * reaches the target unchanged.
     */
    public final float $expandedHeight;
    public final int $id;
    public final Function2 $navigationIcon;
    public final Modifier $modifier;
    public final TopAppBarScrollBehavior $scrollBehavior;
    public final Function2 $title;
    public final WindowInsets $windowInsets;
    public final int $$changed;
    public final int $$default;

    /**
     * The id is the last of eleven parameters and comes after the two flag integers. Callers must
     * keep the order title, modifier, navigationIcon, content, height, insets, colors, scroll
     * behavior, $$changed, $$default, id.
     */
    public TopAppBarLambda2(Function2 function2, Modifier modifier, Function2 function22, Function3 function3, float f, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int i, int i2, int i3) {
        this.$id = i3;
        this.$title = function2;
        this.$modifier = modifier;
        this.$navigationIcon = function22;
        this.$content = function3;
        this.$expandedHeight = f;
        this.$windowInsets = windowInsets;
        this.$colors = topAppBarColors;
        this.$scrollBehavior = topAppBarScrollBehavior;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Id 0 reaches AppBarKt.z and any other id reaches AppBarKt.B. Both receive the same
        // twelve arguments, so only the id separates the two variants.
        switch (this.$id) {
            case 0:
                return AppBarKt.z(this.$title, this.$modifier, this.$navigationIcon, this.$content, this.$expandedHeight, this.$windowInsets, this.$colors, this.$scrollBehavior, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AppBarKt.B(this.$title, this.$modifier, this.$navigationIcon, this.$content, this.$expandedHeight, this.$windowInsets, this.$colors, this.$scrollBehavior, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
