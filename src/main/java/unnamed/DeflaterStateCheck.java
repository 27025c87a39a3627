/*
 * Defers a yes/no check on one Deflater until invoked: variant 0 calls DeflaterKt.b, any other
 * variant calls DeflaterKt.a, and the primitive result is boxed to Boolean for the Function0
 * contract.
 */
package unnamed;

import io.ktor.util.DeflaterKt;

import java.util.zip.Deflater;

import kotlin.jvm.functions.Function0;

public final class DeflaterStateCheck implements Function0 {
    public final int variant;
    public final Deflater deflater;

    public DeflaterStateCheck(Deflater deflater, int variant) {
        this.variant = variant;
        this.deflater = deflater;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Deflater deflater = this.deflater;
        switch (variant) {
            case 0:
                return Boolean.valueOf(DeflaterKt.b(deflater));
            default:
                return Boolean.valueOf(DeflaterKt.a(deflater));
        }
    }
}
