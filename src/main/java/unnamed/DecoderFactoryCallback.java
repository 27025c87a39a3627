/*
 * Defers one of three calls on a captured Decoder.Factory until invoked: kind 0 calls
 * ComponentRegistry.Builder.c, kind 1 calls ComponentRegistry.Builder.b, and any other value calls
 * UtilsKt.b, each time with the same factory.
 */
package unnamed;

import coil3.ComponentRegistry;
import coil3.decode.Decoder;
import coil3.util.UtilsKt;

import kotlin.jvm.functions.Function0;

public final class DecoderFactoryCallback implements Function0 {
    public final int kind;
    public final Decoder.Factory factory;

    public DecoderFactoryCallback(Decoder.Factory factory, int i) {
        this.kind = i;
        this.factory = factory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i4 = this.kind;
        Decoder.Factory factory = this.factory;
        switch (i4) {
            case 0:
                return ComponentRegistry.Builder.c(factory);
            case 1:
                return ComponentRegistry.Builder.b(factory);
            default:
                return UtilsKt.b(factory);
        }
    }
}
