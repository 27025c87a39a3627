/*
 * Wraps a Shape and a State into a Function1 that runs against a GraphicsLayerScope. invoke casts
 * its argument to that scope and passes the shape, the state and the scope to FloatingToolbarKt.A
 * when the variant is 0, or to FloatingToolbarKt.G for any other variant.
 */
package unnamed;

import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;

public final class FloatingToolbarLambda implements Function1 {
    public final Shape content;
    public final int $switching_field;
    public final State animationProgress$delegate;

    /**
     * The int comes last and only selects the branch in invoke.
     */
    public FloatingToolbarLambda(Shape shape, State state, int it) {
        this.$switching_field = it;
        this.content = shape;
        this.animationProgress$delegate = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$switching_field) {
            case 0: {
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                return FloatingToolbarKt.A(this.content, this.animationProgress$delegate, graphicsLayer);
            }
            default: {
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                return FloatingToolbarKt.G(this.content, this.animationProgress$delegate, graphicsLayer);
            }
        }
    }
}
