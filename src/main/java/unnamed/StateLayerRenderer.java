/*
 * Wraps two Compose State objects in a one-argument function that, when invoked, passes both
 * states and the given scope to one of three top-level functions chosen by kind and returns that
 * function's result. Kind 1 needs a DrawScope; every other kind needs a GraphicsLayerScope.
 */
package unnamed;

import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import de.daldaro.core.mobile.ui.components.syncingicon.AnimatedSyncingIconKt;

import kotlin.jvm.functions.Function1;

/* Applies two states to a graphics layer or draw scope, selected by kind. */
public final class StateLayerRenderer implements Function1 {
    public final int kind;
    public final State firstState;
    public final State secondState;
    public StateLayerRenderer(State firstState, State secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }
    @Override
    public final Object invoke(Object scope) {
        int code = this.kind;
        State firstState = this.firstState;
        State secondState = this.secondState;
        switch (code) {
            case 0:
                return AnimatedSyncingIconKt.applySyncArrowLayer(firstState, secondState, (GraphicsLayerScope) scope);
            case 1:
                return RadioButtonKt.b(firstState, secondState, (DrawScope) scope);
            // Every kind other than 0 and 1 lands here, so a value like 2 or -1 takes this path.
            default:
                return TooltipKt.d(firstState, secondState, (GraphicsLayerScope) scope);
        }
    }
}
