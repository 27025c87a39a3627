/*
 * No-argument function that holds a ScrollableNode: invoke passes the node to ScrollableNode.d for
 * index 0 and to ScrollableNode.b for any other index.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableNode;

import kotlin.jvm.functions.Function0;

public final class ScrollableNodeSupplier implements Function0 {

    public final ScrollableNode node;

    public ScrollableNodeSupplier(ScrollableNode node, int index) {
        this.index = index;
        this.node = node;
    }

    public final int index;

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return ScrollableNode.d(node);

            default:
                return ScrollableNode.b(node);
        }
    }
}
