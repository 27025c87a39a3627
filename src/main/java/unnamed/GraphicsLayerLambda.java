/*
 * Applies one of three graphics-layer blocks to a GraphicsLayerScope, forwarding a captured flag
 * and Function0 with it. Id 0 selects the navigation bar block, id 1 the navigation rail block,
 * and any other id the speech button indicator block.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import de.daldaro.core.mobile.ui.speechbutton.SpeechButtonIndicatorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerLambda implements Function1 {
    // Selects which graphics layer block is applied.
    public final int id;
    public final boolean flag;
    public final Function0 callback;

    /**
     * The parameter order is flag, id, callback, which differs from the order the fields are
     * declared.
     */
    public GraphicsLayerLambda(boolean z, int i, Function0 function0) {
        this.id = i;
        this.flag = z;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // Each case returns whatever its block returns, unchanged.
                return NavigationBarKt.b(this.flag, this.callback, (GraphicsLayerScope) obj);
            case 1:
                return NavigationRailKt.o(this.flag, this.callback, (GraphicsLayerScope) obj);
            default:
                return SpeechButtonIndicatorKt.indicatorGraphicsLayer(this.flag, this.callback, (GraphicsLayerScope) obj);
        }
    }
}
