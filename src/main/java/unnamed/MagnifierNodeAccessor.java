/*
 * Wraps a MagnifierNode in a no-argument function that forwards the node to one of three static
 * MagnifierNode calls chosen by classId. Values 0 and 1 pick the first two calls, and any other
 * value picks the third.
 */
package unnamed;

import androidx.compose.foundation.MagnifierNode;

import kotlin.jvm.functions.Function0;

public final class MagnifierNodeAccessor implements Function0 {
    public final int classId;
    public final MagnifierNode node;

    public MagnifierNodeAccessor(MagnifierNode magnifierNode, int i) {
        this.classId = i;
        this.node = magnifierNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MagnifierNode.a(this.node);
            case 1:
                return MagnifierNode.b(this.node);
            default:
                return MagnifierNode.c(this.node);
        }
    }
}
