/*
 * Defers a query on a Guava network for one stored node until get runs, forwarding network and
 * node to one of two AbstractNetwork methods chosen by the variant.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class NetworkSupplier implements Supplier {

    public final int variant;
    public final AbstractNetwork network;
    public final Object node;

    public NetworkSupplier(AbstractNetwork abstractNetwork, Object obj, int i) {
        this.variant = i;
        this.network = abstractNetwork;
        this.node = obj;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return AbstractNetwork.a(this.network, this.node);
            default:
                // Reached by every variant except 0.
                return AbstractNetwork.b(this.network, this.node);
        }
    }
}
