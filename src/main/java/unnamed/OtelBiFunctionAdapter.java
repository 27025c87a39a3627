/*
 * A BiFunction that forwards apply to one of two OpenTelemetry static methods. kind 0, set by the
 * first constructor, calls AutoConfiguredOpenTelemetrySdkBuilder.d with both functions. kind 1,
 * set by the second, calls Context.g with the Context and function.
 */
package unnamed;

import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.autoconfigure.AutoConfiguredOpenTelemetrySdkBuilder;
import io.opentelemetry.sdk.autoconfigure.spi.ConfigProperties;

import java.util.function.BiFunction;

public final class OtelBiFunctionAdapter implements BiFunction {
    public final int kind;
    /**
     * Holds the secondary BiFunction for kind 0 and the Context for kind 1.
     */
    public final Object arg;
    public final BiFunction function;

    public OtelBiFunctionAdapter(BiFunction primary, BiFunction secondary) {
        this.kind = 0;
        this.function = primary;
        this.arg = secondary;
    }

    @Override
    public Object apply(Object t, Object configProperties) {
        switch (this.kind) {
            case 0:
                // The second apply argument must be a ConfigProperties here, or the cast throws.
                return AutoConfiguredOpenTelemetrySdkBuilder.d(this.function,
                        (BiFunction) this.arg, t, (ConfigProperties) configProperties);
            default:
                return Context.g((Context) this.arg, this.function, t, configProperties);
        }
    }

    public OtelBiFunctionAdapter(Context ctx, BiFunction fn) {
        this.kind = 1;
        this.arg = ctx;
        this.function = fn;
    }
}
