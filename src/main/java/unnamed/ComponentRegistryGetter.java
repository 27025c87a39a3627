/*
 * Adapts a ComponentRegistry into a zero-argument function whose body is one of two static
 * accessors, chosen by the index fixed at construction.
 */
package unnamed;

import coil3.ComponentRegistry;

import kotlin.jvm.functions.Function0;

// Zero-argument functions delegating to ComponentRegistry, selected by index
public final class ComponentRegistryGetter implements Function0
{
  public final int index;
  public final ComponentRegistry registry;

  @Override
  public final Object invoke()
  {
    // Index 0 calls a; every other value, including negatives, falls through to b.
    switch (index)
    {
      case 0:
        return ComponentRegistry.a(registry);
      default:
        return ComponentRegistry.b(registry);
    }
  }

  public ComponentRegistryGetter(final ComponentRegistry registry, final int index)
  {
    this.index = index;
    this.registry = registry;
  }
}
