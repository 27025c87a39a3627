/*
 * Supplies, on each get call, the result of passing the stored Throwable to one of three static
 * calls chosen by kind: 0 uses BrokenInputStream.c, 1 uses BrokenReader.d, and any other value
 * uses BrokenWriter.c.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.output.BrokenWriter;

public final class BrokenStreamSupplier implements Supplier {
    public final Throwable error;
    public final int kind;

    public BrokenStreamSupplier(Throwable error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override public Object get() {
        int kind = this.kind;
        Throwable error = this.error;
        switch (kind) {
            case 0:
                return BrokenInputStream.c(error);
            case 1:
                return BrokenReader.d(error);
            default:
                return BrokenWriter.c(error);
        }
    }

}
