/*
 * Packages one of two static UncheckedFilterWriter calls on a stored writer as an IORunnable: mode
 * 0 runs UncheckedFilterWriter.I and any other mode UncheckedFilterWriter.q. run declares
 * IOException, so callers must handle it.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class UncheckedWriterRunnable implements IORunnable {
    public final int mode;
    public final UncheckedFilterWriter writer;

    public UncheckedWriterRunnable(UncheckedFilterWriter writer, int mode) {
        this.mode = mode;
        this.writer = writer;
    }

    @Override
    public final void run() throws IOException {
        switch (this.mode) {
            case 0:
                UncheckedFilterWriter.I(this.writer);
                return;
            default:
                UncheckedFilterWriter.q(this.writer);
                return;
        }
    }
}
