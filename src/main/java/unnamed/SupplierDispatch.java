/*
 * A Supplier that captures two untyped objects and an index; get casts them to the types the index
 * requires and returns the chosen static function's result. Because the casts happen only in get,
 * mismatched arguments throw a ClassCastException when get is called, not when the object is
 * built. Indices 0 to 2 have fixed types, and every other index takes the default.
 */
package unnamed;

import io.opentelemetry.context.Context;
import io.opentelemetry.instrumentation.api.incubator.semconv.http.HttpClientPeerServiceAttributesExtractor;
import io.opentelemetry.sdk.autoconfigure.AutoConfiguredOpenTelemetrySdkBuilder;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class SupplierDispatch implements Supplier {
    public final int index;
    /**
     * Its type is fixed only by the index chosen at construction.
     */
    public final Object first;
    public final Object second;

    public SupplierDispatch(Object first, Object second, int i) {
        this.index = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        int i = this.index;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                return AutoConfiguredOpenTelemetrySdkBuilder.g(
                        (AutoConfiguredOpenTelemetrySdkBuilder) first, (AtomicReference) second);
            case 1:
                return AutoConfiguredOpenTelemetrySdkBuilder.m((Supplier) first, (Supplier) second);
            case 2:
                return Context.f((Context) first, (Supplier) second);
            // The second object is passed on without a cast.
            default:
                return HttpClientPeerServiceAttributesExtractor.a(
                        (HttpClientPeerServiceAttributesExtractor) first, second);
        }
    }
}
