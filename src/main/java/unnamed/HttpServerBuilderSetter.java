/*
 * Applies one setting to a DefaultHttpServerInstrumenterBuilder when given a value, chosen by
 * variant: 0 sets the known methods from a Set, 1 and 2 set the captured request and response
 * headers from a List, and any other variant sets the experimental telemetry flag.
 */
package unnamed;

import io.opentelemetry.instrumentation.api.incubator.builder.internal.DefaultHttpServerInstrumenterBuilder;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public final class HttpServerBuilderSetter implements Consumer {
    public final int variant;
    public final DefaultHttpServerInstrumenterBuilder builder;

    public HttpServerBuilderSetter(DefaultHttpServerInstrumenterBuilder defaultHttpServerInstrumenterBuilder, int variant) {
        this.variant = variant;
        this.builder = defaultHttpServerInstrumenterBuilder;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        int variant = this.variant;
        DefaultHttpServerInstrumenterBuilder defaultHttpServerInstrumenterBuilder = this.builder;
        switch (variant) {
            case 0:
                defaultHttpServerInstrumenterBuilder.setKnownMethods((Set) value);
                return;
            case 1:
                defaultHttpServerInstrumenterBuilder.setCapturedRequestHeaders((List) value);
                return;
            case 2:
                defaultHttpServerInstrumenterBuilder.setCapturedResponseHeaders((List) value);
                return;
            default:
                // The Boolean is unboxed, so a null value throws NullPointerException here, while
                // the other branches hand null on to their setters.
                defaultHttpServerInstrumenterBuilder.setEmitExperimentalHttpServerTelemetry(((Boolean) value).booleanValue());
                return;
        }
    }
}
