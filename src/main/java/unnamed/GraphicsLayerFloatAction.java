/*
 * Captures a float producer, a fraction and a reverse flag for a graphics-layer block. When
 * invoked with a GraphicsLayerScope, kind 0 hands all four values to one NavigationDrawerKt helper
 * and any other kind to a second helper, and that helper's result is returned.
 */
package unnamed;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

/**
 * A {@link Function1} action that passes its captured producer, fraction and flag together with a
 * {@link GraphicsLayerScope} to {@link NavigationDrawerKt}.
 */
public final class GraphicsLayerFloatAction implements kotlin.jvm.functions.Function1 {
    public final FloatProducer producer;

    public final float fraction;

    /**
     * Supplied by the caller and unchecked, so any value other than 0 selects the second helper.
     */
    public final int kind;

    public final boolean reverse;

    public GraphicsLayerFloatAction(androidx.compose.material3.internal.FloatProducer producer, float fraction, boolean reverse, int kind) {
        this.kind = kind;
        this.producer = producer;
        this.fraction = fraction;
        this.reverse = reverse;
    }

    @Override
    public final Object invoke(Object scope) {
        return switch (this.kind) {
            // The scope is cast without a check; a non-null argument that is not a
            // GraphicsLayerScope throws ClassCastException before the helper runs.
            case 0 -> androidx.compose.material3.NavigationDrawerKt.C(this.producer, this.fraction, this.reverse, (androidx.compose.ui.graphics.GraphicsLayerScope) scope);
            default -> androidx.compose.material3.NavigationDrawerKt.l(this.producer, this.fraction, this.reverse, (androidx.compose.ui.graphics.GraphicsLayerScope) scope);
        };
    }
}
