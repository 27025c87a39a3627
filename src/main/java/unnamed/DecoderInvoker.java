/*
 * Packages a decoding step as a Kotlin Function0 so it can run later: the constructor stores a
 * tagged decoder, a deserialization strategy, a value and a kind, and invoke passes the first
 * three to one of TaggedDecoder's static helpers.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.internal.TaggedDecoder;

public final class DecoderInvoker implements Function0 {
    public final int kind;
    public final TaggedDecoder decoder;
    public final DeserializationStrategy strategy;
    public final Object value;

    public DecoderInvoker(TaggedDecoder taggedDecoder, DeserializationStrategy deserializationStrategy, Object obj, int i) {
        kind = i;
        decoder = taggedDecoder;
        strategy = deserializationStrategy;
        value = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 selects b; every other kind, including negative ones, selects a.
        switch (kind) {
            case 0:
                return TaggedDecoder.b(decoder, strategy, value);
            default:
                return TaggedDecoder.a(decoder, strategy, value);
        }
    }
}
