/*
 * Zero-argument function bound to one AnchoredDraggableState that passes the state to
 * AnchoredDraggableState.a when the variant is 0 and to AnchoredDraggableState.d for any other
 * variant, returning that call's result.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableLambda implements Function0 {
    public final int variant;
    public final AnchoredDraggableState state;

    public AnchoredDraggableLambda(AnchoredDraggableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AnchoredDraggableState.a(this.state);
            default:
                return AnchoredDraggableState.d(this.state);
        }
    }
}
