/*
 * Binds a GraphicsLayer into a one-argument Kotlin function. Given a ContentDrawScope, it forwards
 * both to a Material 3 static helper on FabVisibleNode, IconKt or
 * ToggleFloatingActionButtonDefaults, picked by kind.
 */
package unnamed;

import androidx.compose.material3.FabVisibleNode;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ToggleFloatingActionButtonDefaults;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.jvm.functions.Function1;

public final class LayerDrawFunction implements Function1 {
    public final int kind;
    public final GraphicsLayer graphicsLayer;

    public LayerDrawFunction(GraphicsLayer graphicsLayer, int i) {
        this.kind = i;
        this.graphicsLayer = graphicsLayer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so a non-scope argument fails for every kind; kinds
        // other than 0 and 1 take the last branch.
        ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
        switch (this.kind) {
            case 0:
                return FabVisibleNode.c(this.graphicsLayer, contentDrawScope);
            case 1:
                return IconKt.e(this.graphicsLayer, contentDrawScope);
            default:
                return ToggleFloatingActionButtonDefaults.e(this.graphicsLayer, contentDrawScope);
        }
    }
}
