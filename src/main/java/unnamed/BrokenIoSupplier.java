/*
 * A Supplier that, on every get, passes the stored IOException to one of three Apache Commons IO
 * broken I/O classes and returns the result.
 */
package unnamed;

import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.output.BrokenWriter;

public final class BrokenIoSupplier implements Supplier {
    public final int kind;
    public final IOException exception;

    public BrokenIoSupplier(IOException exception, int i) {
        this.kind = i;
        this.exception = exception;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        IOException iOException = this.exception;
        // Kind 0 selects BrokenInputStream and 1 selects BrokenReader; any other value, negatives
        // included, selects BrokenWriter.
        switch (this.kind) {
            case 0:
                return BrokenInputStream.b(iOException);
            case 1:
                return BrokenReader.b(iOException);
            default:
                return BrokenWriter.b(iOException);
        }
    }
}
