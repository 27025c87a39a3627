/*
 * Implements IOConsumer by passing each accepted value, together with two stored objects, to one
 * of three static helpers of IOConsumer or IOFunction picked by kind.
 */
package unnamed;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;

public final class ChainedIOConsumer implements IOConsumer {
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * Always sets kind 1; the parameters arrive as (second, first), the same order in which case 1
    * passes them on.
    */
   public ChainedIOConsumer(IOFunction second, IOConsumer first) {
      this.kind = 1;
      this.second = second;
      this.first = first;
   }

   @Override
   public final void accept(Object value) throws IOException {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0:
            IOConsumer.a((IOConsumer)first, (IOConsumer)second, value);
            break;
         case 1:
            IOFunction.t((IOFunction)second, (IOConsumer)first, value);
            break;
         default:
            // Kinds other than 0 and 1 need first to be an IOFunction and second a Consumer.
            IOFunction.a((IOFunction)first, (Consumer)second, value);
      }

   }

   public ChainedIOConsumer(Object first, Object second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }
}
