/*
 * Wraps an IOBiConsumer as a plain java.util.function.BiConsumer. Each accept call passes the
 * wrapped consumer and both arguments to one of three static helpers, chosen by the kind fixed at
 * construction.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.commons.io.function.IOBiConsumer;
import org.apache.commons.io.function.IOStream;

public final class BiConsumerAdapter implements BiConsumer {
    public final IOBiConsumer consumer;
    public final int kind;

    public BiConsumerAdapter(IOBiConsumer iOBiConsumer, int i) {
        this.kind = i;
        this.consumer = iOBiConsumer;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        IOBiConsumer iOBiConsumer = this.consumer;
        // Kinds 0 and 1 each pick their own helper, and every other value, negative ones included,
        // takes the IOStream.w branch.
        switch (i) {
            case 0:
                IOBiConsumer.b(iOBiConsumer, obj, obj2);
                return;
            case 1:
                IOStream.r(iOBiConsumer, obj, obj2);
                return;
            default:
                IOStream.w(iOBiConsumer, obj, obj2);
                return;
        }
    }
}
