/*
 * Function1 that passes a Throwable cause and the captured ByteChannel to one of three ktor
 * byte-channel helpers. kind 0 picks the utils helper, 1 the read-operations helper, and any other
 * value the write-operations helper.
 */
package unnamed;

import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.ByteChannelUtilsKt;
import io.ktor.utils.io.ByteReadChannelOperationsKt;
import io.ktor.utils.io.ByteWriteChannelOperationsKt;

import kotlin.jvm.functions.Function1;

public final class ChannelCancelLambda implements Function1 {
   public final int kind;
   public final ByteChannel channel;

   public ChannelCancelLambda(ByteChannel channel, int kind) {
      this.kind = kind;
      this.channel = channel;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      ByteChannel channel = this.channel;
      // A null argument passes the cast as null; any other non-Throwable argument throws
      // ClassCastException.
      Throwable cause = (Throwable)arg;
      switch(kind) {
      case 0:
         return ByteChannelUtilsKt.a(channel, cause);
      case 1:
         return ByteReadChannelOperationsKt.a(channel, cause);
      default:
         return ByteWriteChannelOperationsKt.b(channel, cause);
      }
   }
}
