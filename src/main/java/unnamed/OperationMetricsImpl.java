/*
 * Supplies OpenTelemetry operation metrics by keeping a name, a mapping function and a BiConsumer,
 * and handing them with the meter to OperationMetricsUtil whenever create is called.
 */
package unnamed;

import io.opentelemetry.api.metrics.Meter;
import io.opentelemetry.instrumentation.api.instrumenter.OperationListener;
import io.opentelemetry.instrumentation.api.instrumenter.OperationMetrics;
import io.opentelemetry.instrumentation.api.internal.OperationMetricsUtil;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class OperationMetricsImpl implements OperationMetrics {
    public final BiConsumer consumer;
    public final String name;
    public final Function mapper;

    /**
     * Parameters arrive as name, function, consumer, but create passes the consumer first.
     */
    public OperationMetricsImpl(String str, Function function, BiConsumer biConsumer) {
        this.consumer = biConsumer;
        this.name = str;
        this.mapper = function;
    }

    @Override
    public final OperationListener create(Meter meter) {
        // This class keeps no listener, so each call builds a new one from the given meter.
        return OperationMetricsUtil.a(this.consumer, this.name, this.mapper, meter);
    }
}
