/*
 * Supplies threads by handing each Runnable to one of four static helpers, chosen by the mode
 * given at construction.
 */
package unnamed;

import io.opentelemetry.exporter.sender.okhttp.internal.OkHttpUtil;
import io.opentelemetry.instrumentation.api.internal.SupportabilityMetrics;

import java.util.concurrent.ThreadFactory;

import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.commons.io.input.Tailer;

public final class ExporterThreadFactory implements ThreadFactory {
   /**
    * Fixed at construction. Every value other than 0, 1 and 2, negatives included, uses the last
    * helper.
    */
   public final int mode;

   public ExporterThreadFactory(int mode) {
      this.mode = mode;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      switch (this.mode) {
         case 0:
            return OkHttpUtil.a(runnable);
         case 1:
            return ReadAheadInputStream.c(runnable);
         case 2:
            return SupportabilityMetrics.d(runnable);
         default:
            return Tailer.Builder.b(runnable);
      }
   }
}
