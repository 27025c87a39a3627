/*
 * Supplies the metrics SDK with a default aggregation for each instrument type, picking one of two
 * static helpers by the id fixed at construction.
 */
package unnamed;

import io.opentelemetry.sdk.metrics.Aggregation;
import io.opentelemetry.sdk.metrics.InstrumentType;
import io.opentelemetry.sdk.metrics.export.DefaultAggregationSelector;
import io.opentelemetry.sdk.metrics.internal.view.ViewRegistry;

public final class AggregationSelector implements DefaultAggregationSelector {
    /**
     * Fixed at construction: 0 selects the first helper, and every other value, negatives
     * included, falls to the second.
     */
    public final int internalId;

    public AggregationSelector(int i) {
        this.internalId = i;
    }

    @Override // io.opentelemetry.sdk.metrics.export.DefaultAggregationSelector
    public final Aggregation getDefaultAggregation(InstrumentType instrumentType) {
        switch (this.internalId) {
            case 0:
                return DefaultAggregationSelector.c(instrumentType);
            default:
                return ViewRegistry.a(instrumentType);
        }
    }
}
