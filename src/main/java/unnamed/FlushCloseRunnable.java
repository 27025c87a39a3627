/*
 * IORunnable that applies one of two static UncheckedFilterOutputStream operations to the captured
 * stream: q for kind 0 and b for any other kind. An IOException thrown by either one passes
 * straight out of run to the caller.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.output.UncheckedFilterOutputStream;

public final class FlushCloseRunnable implements IORunnable {
    public final int kind;
    public final UncheckedFilterOutputStream stream;

    public FlushCloseRunnable(UncheckedFilterOutputStream uncheckedFilterOutputStream, int i) {
        this.kind = i;
        this.stream = uncheckedFilterOutputStream;
    }

    @Override // org.apache.commons.io.function.IORunnable
    public final void run() throws IOException {
        switch (this.kind) {
            case 0:
                UncheckedFilterOutputStream.q(this.stream);
                return;
            default:
                UncheckedFilterOutputStream.b(this.stream);
                return;
        }
    }
}
