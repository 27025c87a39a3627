/*
 * Wraps an OTLP gRPC span exporter builder as a Consumer, so a single value can be fed to one of
 * eight setters chosen by mode. Accept casts the value to that setter's parameter type, mutates
 * the captured builder in place and returns nothing.
 */
package unnamed;

import io.opentelemetry.common.ComponentLoader;
import io.opentelemetry.exporter.otlp.trace.OtlpGrpcSpanExporterBuilder;
import io.opentelemetry.sdk.common.InternalTelemetryVersion;
import io.opentelemetry.sdk.common.export.MemoryMode;
import io.opentelemetry.sdk.common.export.RetryPolicy;

import java.time.Duration;
import java.util.function.Consumer;

public final class ExporterBuilderConsumer implements Consumer {
   public final int mode;
   public final OtlpGrpcSpanExporterBuilder builder;

   public ExporterBuilderConsumer(OtlpGrpcSpanExporterBuilder builder, int mode) {
      this.mode = mode;
      this.builder = builder;
   }

   @Override
   public final void accept(Object value) {
      OtlpGrpcSpanExporterBuilder builder = this.builder;
      switch (this.mode) {
         case 0:
            builder.setComponentLoader((ComponentLoader)value);
            return;
         case 1:
            builder.setInternalTelemetryVersion((InternalTelemetryVersion)value);
            return;
         case 2:
            // Endpoint and compression both take a String, so mixing up modes 2 and 3 would not
            // fail the cast.
            builder.setEndpoint((String)value);
            return;
         case 3:
            builder.setCompression((String)value);
            return;
         case 4:
            builder.setTimeout((Duration)value);
            return;
         case 5:
            builder.setTrustedCertificates((byte[])value);
            return;
         case 6:
            builder.setRetryPolicy((RetryPolicy)value);
            return;
         // Any mode outside 0 to 6 lands here. An out-of-range mode therefore sets memory mode,
         // and a value of another type throws ClassCastException.
         default:
            builder.setMemoryMode((MemoryMode)value);
      }
   }
}
