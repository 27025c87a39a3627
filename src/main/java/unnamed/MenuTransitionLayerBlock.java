/*
 * Supplies a graphics-layer block for a menu. It captures the expanded flag, a
 * MutableTransitionState, and state holders named for transform origin, offset and scale. When run
 * on a GraphicsLayerScope, it forwards all of them to one of two menu functions.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class MenuTransitionLayerBlock implements Function1 {
    public final int kind;
    public final boolean expanded;
    public final MutableTransitionState expandedStates;
    public final MutableState transformOriginState;
    public final State offsetState;
    public final State scaleState;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scopeArg) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) scopeArg;
        // Kind 0 routes to the Android-specific menu file and every other kind to the common Menu
        // file. Both receive identical arguments, and the State holders themselves are passed
        // rather than their current values.
        switch (kind) {
            case 0:
                return AndroidMenu_androidKt.b(expanded, expandedStates, transformOriginState, offsetState, scaleState, graphicsLayerScope);
            default:
                return MenuKt.C(expanded, expandedStates, transformOriginState, offsetState, scaleState, graphicsLayerScope);
        }
    }

    public MenuTransitionLayerBlock(boolean expanded, MutableTransitionState expandedStates, MutableState transformOriginState, State offsetState, State scaleState, int kind) {
        this.kind = kind;
        this.expanded = expanded;
        this.expandedStates = expandedStates;
        this.transformOriginState = transformOriginState;
        this.offsetState = offsetState;
        this.scaleState = scaleState;
    }
}
