package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;

/**
 * Tags 0 and 1 read the incident nodes of the input edge; tag 2 its source node, every other value
 * its target node.
 */
public final class TaggedNetworkFunction implements Function {
    public final byte tag;
    public final Network network;

    public TaggedNetworkFunction(Network network, byte b) {
        this.tag = b;
        this.network = network;
    }


    @Override
    public Object apply(Object input) {
        byte tag = this.tag;
        Network network = this.network;
        switch (tag) {
            case 0: {
                return network.incidentNodes(input);
            }
            case 1: {
                return network.incidentNodes(input);
            }
            case 2: {
                return network.incidentNodes(input).source();
            }
            default:
                return network.incidentNodes(input).target();
        }
    }
}
