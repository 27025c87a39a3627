/*
 * Adapts one UncheckedFilterInputStream to three Commons IO function interfaces, so the same
 * object can serve as an int supplier, a one-argument function or a three-argument function over
 * that stream. mode picks the static helper for the first two; the three-argument form ignores it.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOIntSupplier;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.UncheckedFilterInputStream;

public final class FilterStreamAdapter implements IOIntSupplier, IOTriFunction, IOFunction {
    public final int mode;
    public final UncheckedFilterInputStream stream;
    public FilterStreamAdapter(UncheckedFilterInputStream stream, int mode) {
        this.mode = mode;
        this.stream = stream;
    }

    @Override
    public Object apply(Object value) {
        int i = this.mode;
        UncheckedFilterInputStream s = this.stream;
        switch (i) {
            case 3:
                return UncheckedFilterInputStream.b(s, (Long)value);
            default:
                return UncheckedFilterInputStream.f(s, (byte[])value);
        }
    }

    @Override
    public int getAsInt() throws IOException {
        int i = this.mode;
        UncheckedFilterInputStream s = this.stream;
        switch (i) {
            case 0:
                return UncheckedFilterInputStream.F(s);
            default:
                return UncheckedFilterInputStream.q(s);
        }
    }

    @Override
    public Object apply(Object buffer, Object offset, Object length) throws IOException {
        byte[] b = (byte[])buffer;
        int off  = (Integer)offset;
        int len  = (Integer)length;
        return UncheckedFilterInputStream.E(stream, b, off, len);
    }
}
