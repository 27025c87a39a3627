/*
 * Puts one of two static Guava AbstractNetwork helpers behind a Supplier. get passes the stored
 * network to d when variant is 0 and to e otherwise. Nothing is cached, so each get call runs the
 * helper again.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class NetworkSupplier2 implements Supplier {
    // Selects which AbstractNetwork target is invoked.
    public final int variant;
    public final Object network;

    public NetworkSupplier2(Object network, int variant) {
        this.variant = variant;
        this.network = network;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.variant) {
            case 0:
                return AbstractNetwork.d(this.network);
            default:
                return AbstractNetwork.e(this.network);
        }
    }
}
