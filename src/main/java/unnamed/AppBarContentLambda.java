/*
 * Holds the arguments of one Material 3 app bar call so Compose can run it later as a two-argument
 * function that takes a Composer and an Integer. The constructor that builds the object sets kind.
 * invoke uses kind to pick AppBarKt.G or AppBarKt.m and to cast the shared fabOrScrollBehavior
 * slot back to its real type. The changed and defaults values are passed unaltered to whichever
 * call is chosen.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContentLambda implements Function2 {
    public final int kind;
    public final Function3 content;
    public final Modifier modifier;
    // Function2 for kind 0, BottomAppBarScrollBehavior otherwise.
    public final Object fabOrScrollBehavior;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final PaddingValues contentPadding;
    public final WindowInsets windowInsets;
    public final int changed;
    public final int defaults;

    /**
     * Builds kind 0 and keeps the third argument in fabOrScrollBehavior as a Function2, so the
     * kind 0 branch of invoke can cast it back without failing.
     */
    public AppBarContentLambda(Function3 content, Modifier modifier, Function2 floatingActionButton, long containerColor, long contentColor, float tonalElevation, PaddingValues contentPadding, WindowInsets windowInsets, int changed, int defaults) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.fabOrScrollBehavior = floatingActionButton;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.contentPadding = contentPadding;
        this.windowInsets = windowInsets;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch unboxes obj2 as an Integer, so a null or non-Integer second argument throws
        // before the call. The two targets take the same values in different orders: content comes
        // first for G and near the end for m.
        switch (this.kind) {
            case 0:
                return AppBarKt.G(this.content, this.modifier, (Function2) this.fabOrScrollBehavior, this.containerColor, this.contentColor, this.tonalElevation, this.contentPadding, this.windowInsets, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AppBarKt.m(this.modifier, this.containerColor, this.contentColor, this.tonalElevation, this.contentPadding, this.windowInsets, (BottomAppBarScrollBehavior) this.fabOrScrollBehavior, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Builds kind 1 and stores the scroll behavior in the shared slot. Kind 1 reaches the default
     * branch, the only branch that casts that slot to BottomAppBarScrollBehavior.
     */
    public AppBarContentLambda(Modifier modifier, long containerColor, long contentColor, float tonalElevation, PaddingValues contentPadding, WindowInsets windowInsets, BottomAppBarScrollBehavior bottomAppBarScrollBehavior, Function3 content, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.contentPadding = contentPadding;
        this.windowInsets = windowInsets;
        this.fabOrScrollBehavior = bottomAppBarScrollBehavior;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
