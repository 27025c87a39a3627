/*
 * Packs two captured values and a selector into one BiConsumer, so a single class can stand in for
 * four different two-argument callbacks. The constructor fixes all three fields, and accept
 * forwards the captured pair plus its own two arguments to a static helper picked by the selector.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;

import io.opentelemetry.api.baggage.Baggage;
import io.opentelemetry.api.baggage.BaggageEntry;
import io.opentelemetry.api.baggage.propagation.W3CBaggagePropagator;
import io.opentelemetry.context.Context;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public final class BiConsumerDispatcher implements BiConsumer {
    public final Object first;
    public final Object second;
    public final int selector;

    public BiConsumerDispatcher(Object obj, Object obj2, int i) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // Selectors 0, 1 and 2 each pick one helper, and any other value, negatives included,
        // falls to the propagator helper. Each cast must match its slot, or accept throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                Baggage.b((String) this.first, (BaggageEntry[]) this.second, (String) obj, (BaggageEntry) obj2);
                return;
            case 1:
                Context.b((Context) this.first, (BiConsumer) this.second, obj, obj2);
                return;
            case 2:
                ImmutableSortedMultiset.c((Function) this.first, (ToIntFunction) this.second, (Multiset) obj, obj2);
                return;
            default:
                W3CBaggagePropagator.a((int[]) this.first, (StringBuilder) this.second, (String) obj, (BaggageEntry) obj2);
                return;
        }
    }
}
