/*
 * Wraps a FloatProducer as a no-argument Function0. Each invoke passes the same stored producer to
 * one of three Material3 calls, chosen by variant 0, 1 or any other value, and returns that call's
 * result unchanged.
 */
package unnamed;

import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;

import kotlin.jvm.functions.Function0;

public final class FloatProducerSupplier implements Function0 {
    /**
     * Every value other than 0 and 1 selects the TextFieldKt call.
     */
    public final int variant;
    public final FloatProducer producer;

    public FloatProducerSupplier(FloatProducer floatProducer, int i) {
        this.variant = i;
        this.producer = floatProducer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return OutlinedTextFieldKt.o(this.producer);
            case 1:
                return PullToRefreshKt.a(this.producer);
            default:
                return TextFieldKt.j(this.producer);
        }
    }
}
