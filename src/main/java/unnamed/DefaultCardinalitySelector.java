/*
 * Supplies a cardinality limit per instrument type by delegating to the static a method on the
 * CardinalityLimitSelector interface, with no logic of its own.
 */
package unnamed;

import io.opentelemetry.sdk.metrics.InstrumentType;
import io.opentelemetry.sdk.metrics.export.CardinalityLimitSelector;

public final class DefaultCardinalitySelector implements CardinalityLimitSelector {
    @Override // io.opentelemetry.sdk.metrics.export.CardinalityLimitSelector
    public final int getCardinalityLimit(InstrumentType instrumentType) {
        return CardinalityLimitSelector.a(instrumentType);
    }
}
