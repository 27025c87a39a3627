/*
 * Writes a propagation entry into a Map carrier by forwarding key and value to
 * ExtendedContextPropagators, so the carrier must be a Map.
 */
package unnamed;

import io.opentelemetry.api.incubator.propagation.ExtendedContextPropagators;
import io.opentelemetry.context.propagation.TextMapSetter;

import java.util.Map;

public final class MapTextMapSetter implements TextMapSetter {
    @Override // io.opentelemetry.context.propagation.TextMapSetter
    public final void set(Object carrier, String key, String value) {
        ExtendedContextPropagators.a(key, value, (Map) carrier);
    }
}
