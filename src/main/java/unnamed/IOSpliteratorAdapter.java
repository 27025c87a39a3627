/*
 * Exposes two operations of one IOSpliterator through Commons IO functional interfaces. apply
 * hands a consumer to tryAdvance and returns its result, and get returns the result of trySplit.
 * IOExceptions from either call propagate to the caller.
 */
package unnamed;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSpliterator;
import org.apache.commons.io.function.IOSupplier;

public final class IOSpliteratorAdapter implements IOFunction, IOSupplier {
    public final IOSpliterator spliterator;

    public IOSpliteratorAdapter(IOSpliterator spliterator) {
        this.spliterator = spliterator;
    }

    @Override // org.apache.commons.io.function.IOFunction
    public Object apply(Object action) {
        // tryAdvance's boolean is autoboxed to Boolean. The action must be an IOConsumer, or the
        // cast fails.
        return this.spliterator.tryAdvance((IOConsumer) action);
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public Object get() {
        return this.spliterator.trySplit();
    }
}
