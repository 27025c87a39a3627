/*
 * Exposes one UncheckedFilterReader through four Commons IO functional interfaces, each method
 * passing the stored reader as first argument to a static helper on UncheckedFilterReader. Only
 * the one-argument apply looks at kind; the two supplier methods and the three-argument apply
 * ignore it.
 */
package unnamed;

import java.io.IOException;
import java.nio.CharBuffer;

import org.apache.commons.io.function.IOBooleanSupplier;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOIntSupplier;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.UncheckedFilterReader;

/**
 * A reader delegate; {@code kind} selects the reader operation used by {@link #apply(Object)}.
 */
public final class FilterReaderDelegate implements IOIntSupplier, IOTriFunction, IOFunction, IOBooleanSupplier {

    public final int kind;

    public final UncheckedFilterReader reader;

    public FilterReaderDelegate(final UncheckedFilterReader reader, final int kind) {
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public Object apply(final Object value) {
        switch (kind) {
            case 2:
                return UncheckedFilterReader.f(this.reader, (CharBuffer) value);
            case 3:
                return UncheckedFilterReader.G(this.reader, (char[]) value);
            default:
                // Any kind other than 2 or 3 lands here and casts the argument to Long.
                return UncheckedFilterReader.F(this.reader, (Long) value);
        }
    }

    @Override
    public boolean getAsBoolean() throws IOException {
        return UncheckedFilterReader.E(this.reader);
    }

    @Override
    public int getAsInt() throws IOException {
        return UncheckedFilterReader.d(this.reader);
    }

    @Override
    public Object apply(Object cbuf, Object off, Object len) throws IOException {
        char[] buffer = (char[]) cbuf;
        // Offset and length arrive boxed; a null in either fails on unboxing.
        int offset = (Integer) off;
        int length = (Integer) len;
        return UncheckedFilterReader.q(this.reader, buffer, offset, length);
    }

}
