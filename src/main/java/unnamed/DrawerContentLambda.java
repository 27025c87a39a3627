/*
 * Captures a navigation drawer's parameters once and replays them as a three-argument function
 * that takes a DrawerPredictiveBackState, then the Composer and boxed change flags. invoke passes
 * the seven stored drawer values, the content function and those three runtime arguments to
 * NavigationDrawerKt.d for variant 0 or NavigationDrawerKt.p otherwise.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function3;

public final class DrawerContentLambda implements Function3 {
    // selects which composable this lambda delegates to
    public final int variant;
    public final Function3 content;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Colours are held as raw longs and forwarded without conversion, like contentColor.
     */
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final DrawerState drawerState;

    /**
     * Content is the last data argument before variant here, unlike the field order, and the order
     * must match every call site.
     */
    public DrawerContentLambda(WindowInsets windowInsets, Modifier modifier, Shape shape, long containerColor, long contentColor, float tonalElevation, DrawerState drawerState, Function3 content, int variant) {
        this.variant = variant;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.drawerState = drawerState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object backState, Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return NavigationDrawerKt.d(this.windowInsets, this.modifier, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.drawerState, this.content, (DrawerPredictiveBackState) backState, (Composer) composer, ((Integer) changed).intValue());
            default:
                return NavigationDrawerKt.p(this.windowInsets, this.modifier, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.drawerState, this.content, (DrawerPredictiveBackState) backState, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
