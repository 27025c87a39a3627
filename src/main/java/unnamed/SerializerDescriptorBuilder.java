/*
 * Adapts a kotlinx.serialization descriptor-building step to a Kotlin Function1: it keeps two
 * serializers and a kind, and invoke forwards them together with the ClassSerialDescriptorBuilder
 * it receives.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.MapEntrySerializer;
import kotlinx.serialization.internal.PairSerializer;

public final class SerializerDescriptorBuilder implements Function1 {
    public final int kind;
    public final KSerializer firstSerializer;
    public final KSerializer secondSerializer;

    public SerializerDescriptorBuilder(KSerializer kSerializer, KSerializer kSerializer2, int i) {
        this.kind = i;
        this.firstSerializer = kSerializer;
        this.secondSerializer = kSerializer2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 goes to MapEntrySerializer and any other kind to PairSerializer; the argument
        // must be a ClassSerialDescriptorBuilder or the cast fails.
        switch (this.kind) {
            case 0:
                return MapEntrySerializer.a(this.firstSerializer, this.secondSerializer, (ClassSerialDescriptorBuilder) obj);
            default:
                return PairSerializer.a(this.firstSerializer, this.secondSerializer, (ClassSerialDescriptorBuilder) obj);
        }
    }
}
