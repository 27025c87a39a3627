/*
 * Wraps a call on a captured InsetsConsumingModifierNode as a one-argument function over
 * TraversableNode values. For classId 0 the node and the argument go to the static
 * InsetsConsumingModifierNode.b, and for any other value to InsetsConsumingModifierNode.a. The
 * result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.InsetsConsumingModifierNode;
import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function1;

public final class InsetsConsumingNodeLambda implements Function1 {
    public final int classId;
    public final InsetsConsumingModifierNode node;

    public InsetsConsumingNodeLambda(InsetsConsumingModifierNode insetsConsumingModifierNode, int i) {
        this.classId = i;
        this.node = insetsConsumingModifierNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        InsetsConsumingModifierNode insetsConsumingModifierNode = this.node;
        // A null argument passes this cast, while any non-TraversableNode throws
        // ClassCastException.
        TraversableNode traversableNode = (TraversableNode) obj;
        switch (i) {
            case 0:
                return InsetsConsumingModifierNode.b(insetsConsumingModifierNode, traversableNode);
            default:
                return InsetsConsumingModifierNode.a(insetsConsumingModifierNode, traversableNode);
        }
    }
}
