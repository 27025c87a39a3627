/*
 * Two-argument Kotlin function that captures every setting of a Material 3 top app bar. When
 * invoked with a Composer and an int, it forwards them all to AppBarKt.A for selector 0, or to
 * AppBarKt.o for any other selector. Both calls receive the same captured values in the same
 * order, followed by the Composer and the unboxed int.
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

public final class TopAppBarContentInvoker implements Function2 {
    public final Function2 actionsSlot;
    public final float collapsedHeight;
    public final TopAppBarColors colors;
    public final float expandedHeight;
    public final Modifier modifier;
    public final Function3 navigationSlot;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final int selector;
    public final int smallTitleMaxLines;
    public final Function2 titleSlot;
    public final int titleMaxLines;
    public final WindowInsets windowInsets;

    /**
     * Parameter order differs from field order. The selector is the last int, the first int is
     * stored as smallTitleMaxLines and the second as titleMaxLines, and the first float is stored
     * as collapsedHeight, before expandedHeight.
     */
    public TopAppBarContentInvoker(Function2 function2, Modifier modifier, Function2 function22, Function3 function3, float f, float f2, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int i, int i2, int i3) {
        this.selector = i3;
        this.titleSlot = function2;
        this.modifier = modifier;
        this.actionsSlot = function22;
        this.navigationSlot = function3;
        this.collapsedHeight = f;
        this.expandedHeight = f2;
        this.windowInsets = windowInsets;
        this.colors = topAppBarColors;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.smallTitleMaxLines = i;
        this.titleMaxLines = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // Each branch does its own casting: a first argument that is not a Composer, or a
                // second that is not an Integer, throws ClassCastException.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AppBarKt.A(this.titleSlot, this.modifier, this.actionsSlot, this.navigationSlot, this.collapsedHeight, this.expandedHeight, this.windowInsets, this.colors, this.scrollBehavior, this.smallTitleMaxLines, this.titleMaxLines, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return AppBarKt.o(this.titleSlot, this.modifier, this.actionsSlot, this.navigationSlot, this.collapsedHeight, this.expandedHeight, this.windowInsets, this.colors, this.scrollBehavior, this.smallTitleMaxLines, this.titleMaxLines, composer2, intValue2);
        }
    }
}
