/*
 * A two-argument composable callback that captures the whole argument set of a NavHost call. That
 * set is the controller, the graph, the modifier, the alignment, four transition functions, the
 * size transform and two int flags. When invoked with a Composer and an Integer, it replays those
 * values against one of three NavHostKt functions. The constructor's last argument sets kind,
 * which picks the target. Every field is final and set once, so each invocation sees the same
 * values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostLambda implements Function2 {
    // selects which NavHost composable is invoked
    public final int kind;
    public final Alignment alignment;
    /**
     * Both int flags go to every target in the same position, right after sizeTransform. This
     * class never reads them itself.
     */
    public final int changed;
    public final int defaults;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final NavGraph graph;
    public final NavHostController navController;
    public final Modifier modifier;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 sizeTransform;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // kind 0 calls i, kind 1 calls f and any other value calls e. All three receive the same
        // eleven captured values in the same order, followed by the Composer and the unboxed p2.
        switch (this.kind) {
            case 0:
                return NavHostKt.i(this.navController, this.graph, this.modifier, this.alignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return NavHostKt.f(this.navController, this.graph, this.modifier, this.alignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            default:
                return NavHostKt.e(this.navController, this.graph, this.modifier, this.alignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * The arguments map one to one onto the fields in the order the targets take them, and i3
     * becomes kind.
     */
    public NavHostLambda(NavHostController navHostController, NavGraph navGraph, Modifier modifier, Alignment alignment, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int i, int i2, int i3) {
        this.kind = i3;
        this.navController = navHostController;
        this.graph = navGraph;
        this.modifier = modifier;
        this.alignment = alignment;
        this.enterTransition = function1;
        this.exitTransition = function12;
        this.popEnterTransition = function13;
        this.popExitTransition = function14;
        this.sizeTransform = function15;
        this.changed = i;
        this.defaults = i2;
    }
}
