/*
 * Commons IO function holding two IOFunction values and an index; apply hands both plus the input
 * to the static IOFunction helper p for index 0, or to q for any other index.
 */
package unnamed;

import org.apache.commons.io.function.IOFunction;

public final class IOFunctionPair implements IOFunction
{
  public final int index;
  public final IOFunction first;
  public final IOFunction second;

  @Override
  public final Object apply(final Object input)
  {
    switch (index)
    {
      case 0:
        return IOFunction.p(first, second, input);
      default:
        return IOFunction.q(first, second, input);
    }
  }

  public IOFunctionPair(final IOFunction first, final IOFunction second, final int index)
  {
    this.index = index;
    this.first = first;
    this.second = second;
  }
}
