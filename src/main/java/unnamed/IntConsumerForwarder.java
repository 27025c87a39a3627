/*
 * Implements IOIntConsumer by handing each int to the static IOIntConsumer.d, with no state of its
 * own.
 */
package unnamed;

import org.apache.commons.io.function.IOIntConsumer;

public final class IntConsumerForwarder implements IOIntConsumer {
  @Override
  public final void accept(int value) {
    IOIntConsumer.d(value);
  }
}
