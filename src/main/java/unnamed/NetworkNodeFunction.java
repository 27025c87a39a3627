/*
 * Adapts lookups on one captured Guava Network to a Guava Function. Kind 0 returns
 * network.incidentNodes(obj), the endpoint pair of edge obj. Kind 1 calls ImmutableNetwork.h and
 * every other kind calls ImmutableNetwork.g, each with the network and obj.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;

public final class NetworkNodeFunction implements Function {
    public final Network network;
    // Selects which lookup this instance performs.
    public final int kind;

    public NetworkNodeFunction(Network network, int kind) {
        this.kind = kind;
        this.network = network;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Network network = this.network;
        switch (i) {
            case 0:
                return network.incidentNodes(obj);
            case 1:
                return ImmutableNetwork.h(network, obj);
            default:
                return ImmutableNetwork.g(network, obj);
        }
    }
}
