/*
 * Exposes one IOIterator as both an IOSupplier and an IOBooleanSupplier: getAsBoolean reports
 * hasNext and get advances with next, so callers check before each get.
 */
package unnamed;

import org.apache.commons.io.function.IOBooleanSupplier;
import org.apache.commons.io.function.IOIterator;
import org.apache.commons.io.function.IOSupplier;

import java.io.IOException;

public final class IteratorAdapter implements IOSupplier, IOBooleanSupplier {
    public final IOIterator iterator;

    public IteratorAdapter(IOIterator iOIterator) {
        this.iterator = iOIterator;
    }

    @Override
    public Object get() throws IOException {
        return this.iterator.next();
    }

    @Override
    public boolean getAsBoolean() throws IOException {
        return this.iterator.hasNext();
    }
}
