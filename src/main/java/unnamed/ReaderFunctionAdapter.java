/*
 * Binds one UncheckedBufferedReader and exposes static helpers of that class through five
 * commons-io functional interfaces, so one instance can serve as a function, supplier,
 * tri-function, int supplier or boolean supplier. Only the one-argument apply reads the selector:
 * 0 expects a char array, 2 a CharBuffer, and any other value a Long. Each of the other four
 * methods calls one fixed helper whatever the selector.
 */
package unnamed;

import java.io.IOException;
import java.nio.CharBuffer;

import org.apache.commons.io.function.IOBooleanSupplier;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOIntSupplier;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.UncheckedBufferedReader;

public final /* synthetic */ class ReaderFunctionAdapter implements IOFunction, IOSupplier, IOTriFunction, IOIntSupplier, IOBooleanSupplier {
    public final /* synthetic */ int selector;
    public final UncheckedBufferedReader reader;

    public /* synthetic */ ReaderFunctionAdapter(UncheckedBufferedReader uncheckedBufferedReader, int i) {
        this.selector = i;
        this.reader = uncheckedBufferedReader;
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                return UncheckedBufferedReader.I(this.reader, (char[]) obj);
            case 2:
                return UncheckedBufferedReader.c(this.reader, (CharBuffer) obj);
            // Selector 1, and any value other than 0 and 2, ends here and needs a Long argument.
            default:
                return UncheckedBufferedReader.b(this.reader, (Long) obj);
        }
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public final Object get() throws IOException {
        return UncheckedBufferedReader.F(this.reader);
    }

    @Override // org.apache.commons.io.function.IOBooleanSupplier
    public final boolean getAsBoolean() throws IOException {
        return UncheckedBufferedReader.H(this.reader);
    }

    @Override // org.apache.commons.io.function.IOIntSupplier
    public final int getAsInt() throws IOException {
        return UncheckedBufferedReader.d(this.reader);
    }

    @Override // org.apache.commons.io.function.IOTriFunction
    public final Object apply(Object obj, Object obj2, Object obj3) throws IOException {
        // obj2 and obj3 must be non-null Integers, since they are unboxed before the call.
        return UncheckedBufferedReader.G(this.reader, (char[]) obj, ((Integer) obj2).intValue(), ((Integer) obj3).intValue());
    }
}
