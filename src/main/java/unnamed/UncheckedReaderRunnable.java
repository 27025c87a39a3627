/*
 * Turns one of two static operations on an UncheckedFilterReader into an IORunnable: run passes
 * the stored reader to UncheckedFilterReader.c for variant 0 or to UncheckedFilterReader.b
 * otherwise, and returns nothing. Any IOException from those calls propagates out of run, since
 * nothing here catches it.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterReader;

public final class UncheckedReaderRunnable implements IORunnable {
    // selects which reader operation is run
    public final int variant;
    public final UncheckedFilterReader reader;

    public UncheckedReaderRunnable(UncheckedFilterReader reader, int variant) {
        this.variant = variant;
        this.reader = reader;
    }

    @Override // org.apache.commons.io.function.IORunnable
    public final void run() throws IOException {
        int variant = this.variant;
        UncheckedFilterReader reader = this.reader;
        switch (variant) {
            case 0:
                UncheckedFilterReader.c(reader);
                return;
            default:
                UncheckedFilterReader.b(reader);
                return;
        }
    }
}
