/*
 * Captures the arguments for one of two Compose slot calls and replays them when invoked with a
 * Composer and an int. Each constructor fixes the mode itself: the drawer-state constructor sets 0
 * and routes to NavigationDrawerKt.y, and the Modifier constructor sets 1 and routes to
 * SurfaceKt.i. Fields typed Object or Function hold whatever the chosen constructor received and
 * are cast back in invoke.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda5 implements Function2 {
    public final int switching_field;
    /**
     * owner, producer, config and content change meaning with the mode. For mode 0 they hold a
     * DrawerPredictiveBackState, FloatProducer, WindowInsets and Function3; for mode 1 they hold a
     * Modifier, ColorProducer, ColorScheme and Function2.
     */
    public final Object owner;
    public final boolean enabled;
    public final float amount;
    public final Object producer;
    public final float offset;
    public final Object config;
    public final Function content;

    public ComposeSlotLambda5(DrawerPredictiveBackState drawerPredictiveBackState, boolean enabled, float amount, FloatProducer floatProducer, float offset, WindowInsets windowInsets, Function3 function3) {
        this.switching_field = 0;
        this.owner = drawerPredictiveBackState;
        this.enabled = enabled;
        this.amount = amount;
        this.producer = floatProducer;
        this.offset = offset;
        this.config = windowInsets;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The mode comes only from the constructors, so the casts in each branch match the types
        // that constructor stored.
        switch (this.switching_field) {
            case 0:
                return NavigationDrawerKt.y((DrawerPredictiveBackState) this.owner, this.enabled, this.amount, (FloatProducer) this.producer, this.offset, (WindowInsets) this.config, (Function3) this.content, composer, intValue);
            default:
                // The argument order differs from case 0: amount comes second, and enabled comes
                // after the colour scheme, as SurfaceKt.i takes them.
                return SurfaceKt.i((Modifier) this.owner, this.amount, (ColorProducer) this.producer, (ColorScheme) this.config, this.enabled, this.offset, (Function2) this.content, composer, intValue);
        }
    }

    /**
     * Stores the same fields in a different order from the mode 0 constructor. Only
     * switching_field decides how invoke reads them back.
     */
    public ComposeSlotLambda5(Modifier modifier, float amount, ColorProducer colorProducer, ColorScheme colorScheme, boolean enabled, float offset, Function2 function2) {
        this.switching_field = 1;
        this.owner = modifier;
        this.amount = amount;
        this.producer = colorProducer;
        this.config = colorScheme;
        this.enabled = enabled;
        this.offset = offset;
        this.content = function2;
    }
}
