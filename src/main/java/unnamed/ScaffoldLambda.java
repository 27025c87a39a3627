/*
 * Captures the arguments for one of three composable calls, two in AppBarKt and one in
 * NavigationDrawerKt, and replays them when invoked with a Composer and an Integer of update
 * flags. Each constructor fixes kind and puts arguments of different types into shared fields. So
 * a field's name does not always match its contents: shape holds PaddingValues for kinds 0 and 1,
 * and state holds a Function2, an arrangement or a drawer back state. invoke casts each shared
 * field back to the type its kind stored.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldLambda implements Function2 {

    public final int kind;
    public final Function3 content;
    public final Modifier modifier;
    /**
     * An Object so that kinds 0 and 1 can store PaddingValues here and kind 2 a Shape.
     */
    public final Object shape;
    /**
     * Holds a BottomAppBarScrollBehavior for kinds 0 and 1 and a FloatProducer for kind 2.
     */
    public final Object producer;
    /**
     * In every branch, primary and then secondary are passed as the two long arguments right after
     * the modifier or shape group.
     */
    public final long primary;
    public final long secondary;
    public final int bits;
    public final float elevation;
    public final int changed;
    /**
     * Holds a Function2 for kind 0, an Arrangement.Horizontal for kind 1 and a
     * DrawerPredictiveBackState for kind 2.
     */
    public final Object state;
    public final WindowInsets insets;

    /**
     * Kind 0 puts the navigationIcon argument in state and the padding in shape, and branch 0
     * casts both back.
     */
    public ScaffoldLambda(Function3 content, Modifier modifier, Function2 navigationIcon, long primary, long secondary, float elevation, PaddingValues paddingValues, WindowInsets windowInsets, BottomAppBarScrollBehavior scrollBehavior, int bits, int changed) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.state = navigationIcon;
        this.primary = primary;
        this.secondary = secondary;
        this.elevation = elevation;
        this.shape = paddingValues;
        this.insets = windowInsets;
        this.producer = scrollBehavior;
        this.bits = bits;
        this.changed = changed;
    }

    /**
     * Kind 1 puts the horizontal arrangement in state and the padding in shape.
     */
    public ScaffoldLambda(Modifier modifier, long primary, long secondary, PaddingValues paddingValues, Arrangement.Horizontal horizontal, float elevation, WindowInsets windowInsets, BottomAppBarScrollBehavior scrollBehavior, Function3 content, int bits, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.shape = paddingValues;
        this.state = horizontal;
        this.elevation = elevation;
        this.insets = windowInsets;
        this.producer = scrollBehavior;
        this.content = content;
        this.bits = bits;
        this.changed = changed;
    }

    /**
     * Kind 2 is the only constructor that stores an actual Shape in shape, and its drawer back
     * state goes into state.
     */
    public ScaffoldLambda(DrawerPredictiveBackState drawerPredictiveBackState, WindowInsets windowInsets, Modifier modifier, Shape shape, long primary, long secondary, float elevation, FloatProducer floatProducer, Function3 content, int bits, int changed) {
        this.kind = 2;
        this.state = drawerPredictiveBackState;
        this.insets = windowInsets;
        this.modifier = modifier;
        this.shape = shape;
        this.primary = primary;
        this.secondary = secondary;
        this.elevation = elevation;
        this.producer = floatProducer;
        this.content = content;
        this.bits = bits;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object updateObject) {
        // The constructors only ever set kind to 0, 1 or 2, so the default branch always means
        // kind 2. In each branch the arguments follow that kind's constructor order, then the
        // Composer and the unboxed flags.
        switch (this.kind) {
            case 0:
                return AppBarKt.w(this.content, this.modifier, (Function2) this.state, this.primary, this.secondary, this.elevation, (PaddingValues) this.shape, this.insets, (BottomAppBarScrollBehavior) this.producer, this.bits, this.changed, (Composer) composerObject, ((Integer) updateObject).intValue());
            case 1:
                return AppBarKt.g(this.modifier, this.primary, this.secondary, (PaddingValues) this.shape, (Arrangement.Horizontal) this.state, this.elevation, this.insets, (BottomAppBarScrollBehavior) this.producer, this.content, this.bits, this.changed, (Composer) composerObject, ((Integer) updateObject).intValue());
            default:
                return NavigationDrawerKt.a((DrawerPredictiveBackState) this.state, this.insets, this.modifier, (Shape) this.shape, this.primary, this.secondary, this.elevation, (FloatProducer) this.producer, this.content, this.bits, this.changed, (Composer) composerObject, ((Integer) updateObject).intValue());
        }
    }
}
