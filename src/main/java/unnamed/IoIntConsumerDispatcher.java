/*
 * Adapts one of four unchecked stream wrappers from Apache Commons IO to an int consumer: accept
 * hands the int to a static helper of the wrapper type that the selector picks. The target's
 * runtime type must match that choice, because each branch casts it.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import org.apache.commons.io.function.IOIntConsumer;
import org.apache.commons.io.input.UncheckedBufferedReader;
import org.apache.commons.io.input.UncheckedFilterReader;
import org.apache.commons.io.output.UncheckedFilterOutputStream;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class IoIntConsumerDispatcher implements IOIntConsumer {

    // Fields
    public final int selector;
    public final Closeable target;

    public IoIntConsumerDispatcher(final Closeable target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    // IOIntConsumer method dispatching on selector
    @Override
    public void accept(final int value) throws IOException {
        // Selectors 0 to 2 pick the buffered reader, the filter output stream and the filter
        // reader. Any other value treats the target as a filter writer, so a mismatched target
        // throws ClassCastException.
        switch (selector) {
            case 0:
                UncheckedBufferedReader.f((UncheckedBufferedReader) target, value);
                return;
            case 1:
                UncheckedFilterOutputStream.f((UncheckedFilterOutputStream) target, value);
                return;
            case 2:
                UncheckedFilterReader.H((UncheckedFilterReader) target, value);
                return;
            default:
                UncheckedFilterWriter.H((UncheckedFilterWriter) target, value);
                return;
        }
    }
}
