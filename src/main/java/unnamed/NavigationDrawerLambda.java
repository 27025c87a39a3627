/*
 * Captures one drawer's arguments as a Compose content lambda. Invoking it with a Composer and an
 * Integer forwards every captured value, followed by those two, to NavigationDrawerKt.k or
 * NavigationDrawerKt.q. The captured values are final and set once in the constructor, so each
 * invocation passes the same arguments and only the Composer and the integer vary between calls.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationDrawerLambda implements Function2 {
    // selects which drawer composable is invoked
    public final int variant;
    public final DrawerState drawerState;
    public final Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final WindowInsets windowInsets;
    public final Function3 drawerContent;
    /**
     * changed and changed1 are forwarded unchanged, ahead of the invocation's own integer.
     */
    public final int changed;
    public final int changed1;

    /**
     * variant is the last parameter but the first field assigned, so callers pass it after
     * changed1.
     */
    public NavigationDrawerLambda(
            DrawerState drawerState,
            Modifier modifier,
            Shape shape,
            long containerColor,
            long contentColor,
            float tonalElevation,
            WindowInsets windowInsets,
            Function3 drawerContent,
            int changed,
            int changed1,
            int variant) {
        this.variant = variant;
        this.drawerState = drawerState;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.windowInsets = windowInsets;
        this.drawerContent = drawerContent;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * The first argument is cast to Composer and the second is unboxed from Integer. A different
     * type fails with ClassCastException, and a null second argument fails with
     * NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        int variant = this.variant;
        // Only variant 0 calls q, and every other value, including negatives, calls k; for
        // example, 1 and -1 both reach k.
        return variant != 0
                ? NavigationDrawerKt.k(
                        this.drawerState,
                        this.modifier,
                        this.shape,
                        this.containerColor,
                        this.contentColor,
                        this.tonalElevation,
                        this.windowInsets,
                        this.drawerContent,
                        this.changed,
                        this.changed1,
                        (Composer) composer,
                        ((Integer) changedFlags).intValue())
                : NavigationDrawerKt.q(
                        this.drawerState,
                        this.modifier,
                        this.shape,
                        this.containerColor,
                        this.contentColor,
                        this.tonalElevation,
                        this.windowInsets,
                        this.drawerContent,
                        this.changed,
                        this.changed1,
                        (Composer) composer,
                        ((Integer) changedFlags).intValue());
    }
}
