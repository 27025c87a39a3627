/*
 * Supplies OpenTelemetry's operation metrics hook for database clients. Each create call hands the
 * given Meter to DbClientMetrics.a and returns the listener that call yields, and with no fields
 * one instance can serve any number of meters.
 */
package unnamed;

import io.opentelemetry.api.metrics.Meter;
import io.opentelemetry.instrumentation.api.incubator.semconv.db.DbClientMetrics;
import io.opentelemetry.instrumentation.api.instrumenter.OperationListener;
import io.opentelemetry.instrumentation.api.instrumenter.OperationMetrics;

public final class DbClientMetricsFactory implements OperationMetrics {
    @Override
    public final OperationListener create(Meter meter) {
        return DbClientMetrics.a(meter);
    }
}
