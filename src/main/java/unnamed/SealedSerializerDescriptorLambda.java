/*
 * Wraps a held SealedClassSerializer as a one-argument function over a
 * ClassSerialDescriptorBuilder. invoke casts its argument to that builder and passes both to
 * SealedClassSerializer.a when kind is 0, or to SealedClassSerializer.c for any other kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class SealedSerializerDescriptorLambda implements Function1 {
    public final int kind;
    public final SealedClassSerializer serializer;

    public SealedSerializerDescriptorLambda(SealedClassSerializer sealedClassSerializer, int kind) {
        this.kind = kind;
        this.serializer = sealedClassSerializer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SealedClassSerializer.a(this.serializer, (ClassSerialDescriptorBuilder) obj);
            default:
                return SealedClassSerializer.c(this.serializer, (ClassSerialDescriptorBuilder) obj);
        }
    }
}
