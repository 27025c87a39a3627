/*
 * Graphics-layer callback for a navigation drawer: it receives a GraphicsLayerScope and hands it,
 * with the captured predictive-back state and layout-direction flag, to NavigationDrawerKt.F when
 * $kind is 0 and to NavigationDrawerKt.g for any other kind.
 */
package unnamed;

import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class DrawerLayerLambda implements Function1 {
    public final int $kind;
    public final DrawerPredictiveBackState $state;
    public final boolean $isRtl;

    public DrawerLayerLambda(DrawerPredictiveBackState state, boolean isRtl, int kind) {
        this.$kind = kind;
        this.$state = state;
        this.$isRtl = isRtl;
    }

    @Override
    public final Object invoke(Object p0) {
        switch ($kind) {
            case 0:
                boolean isRtl = $isRtl;
                // The argument is cast without a check, so anything but a GraphicsLayerScope
                // throws ClassCastException.
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) p0;
                return NavigationDrawerKt.F($state, isRtl, graphicsLayer);
            default:
                boolean isRtl2 = $isRtl;
                GraphicsLayerScope graphicsLayer2 = (GraphicsLayerScope) p0;
                return NavigationDrawerKt.g($state, isRtl2, graphicsLayer2);
        }
    }
}
