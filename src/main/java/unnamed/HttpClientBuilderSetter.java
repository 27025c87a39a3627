/*
 * Consumer that writes the value it receives into one setting of a
 * DefaultHttpClientInstrumenterBuilder, with the setting picked by type. Types 0 to 4 map, in
 * order, to the peer service resolver, the experimental telemetry flag, query parameter redaction,
 * the known methods and the captured request headers. Any other type sets the captured response
 * headers.
 */
package unnamed;

import io.opentelemetry.instrumentation.api.incubator.builder.internal.DefaultHttpClientInstrumenterBuilder;
import io.opentelemetry.instrumentation.api.incubator.semconv.net.PeerServiceResolver;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public final class HttpClientBuilderSetter implements Consumer {
  public final int type;

  public final DefaultHttpClientInstrumenterBuilder builder;

  public HttpClientBuilderSetter(DefaultHttpClientInstrumenterBuilder builder, int type) {
    this.type = type;
    this.builder = builder;
  }

  @Override
  public final void accept(Object obj) {
    // The accepted object must match the chosen setter's parameter type, otherwise the cast throws
    // ClassCastException.
    switch (this.type) {
      case 0:
        this.builder.setPeerServiceResolver((PeerServiceResolver) obj);
        return;
      case 1:
        this.builder.setEmitExperimentalHttpClientTelemetry((Boolean) obj);
        return;
      case 2:
        this.builder.setRedactQueryParameters((Boolean) obj);
        return;
      case 3:
        this.builder.setKnownMethods((Set) obj);
        return;
      case 4:
        this.builder.setCapturedRequestHeaders((List) obj);
        return;
    }
    this.builder.setCapturedResponseHeaders((List) obj);
  }
}
