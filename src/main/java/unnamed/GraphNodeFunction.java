/*
 * Guava Function that captures a graph and a node and, on each call, passes both with the input
 * element to a static helper of ImmutableNetwork or ImmutableValueGraph.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.ImmutableValueGraph;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

public final class GraphNodeFunction implements Function
{
  public final int index;
  public final Object graph;
  public final Object node;

  @Override
  public final Object apply(final Object input)
  {
    // Index 0 needs graph to be a Network; any other index casts it to ValueGraph, so a mismatched
    // pairing throws on apply.
    switch (index)
    {
      case 0:
        return ImmutableNetwork.i((Network)graph, node, input);
      default:
        return ImmutableValueGraph.f((ValueGraph)graph, node, input);
    }
  }

  public GraphNodeFunction(final Object graph, final Object node, final int index)
  {
    this.index = index;
    this.graph = graph;
    this.node = node;
  }
}
