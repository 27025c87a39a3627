/*
 * Wraps a stored UncheckedFilterInputStream in an IORunnable whose run calls the static helper d
 * for kind 0 or c for any other kind, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterInputStream;

public final class StreamTaskRunnable implements IORunnable {
   public final int kind;
   public final UncheckedFilterInputStream stream;

   public StreamTaskRunnable(UncheckedFilterInputStream in, int kind) {
      this.kind = kind;
      this.stream = in;
   }

   @Override
   public final void run() throws IOException {
      switch(this.kind) {
      case 0:
         UncheckedFilterInputStream.d(this.stream);
         return;
      default:
         UncheckedFilterInputStream.c(this.stream);
      }
   }
}
