/*
 * Supplier wrapping an IOSupplier: code 0 passes it to IOStream.i, and every other code calls
 * getUnchecked, which rethrows an IOException as UncheckedIOException.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.commons.io.function.IOStream;
import org.apache.commons.io.function.IOSupplier;

public final class UncheckedIoSupplier implements Supplier {
    public final int actions;
    public final IOSupplier supplier;

    public UncheckedIoSupplier(IOSupplier supplier, int actions) {
        this.actions = actions;
        this.supplier = supplier;
    }

    @Override
    public final Object get() {
        switch (this.actions) {
            case 0:
                return IOStream.i(this.supplier);
            // Any nonzero code, negatives too.
            default:
                return this.supplier.getUnchecked();
        }
    }
}
