/*
 * Wraps a target object and a tag as an IORunnable that performs one I/O action on the target when
 * run. Tags 0 and 1 cast the target to UncheckedBufferedReader and pass it to one of two static
 * helpers on that class. Any other tag treats the target as an IOIterator and calls remove on it.
 * run declares IOException, so the action's checked exception reaches the caller.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IOIterator;
import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedBufferedReader;

public final class IoActionRunnable implements IORunnable {
    public final int type;
    public final Object target;

    /**
     * The target is not checked here. A target of the wrong class for its tag fails with
     * ClassCastException only when run is called.
     */
    public IoActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // org.apache.commons.io.function.IORunnable
    public final void run() throws IOException {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                UncheckedBufferedReader.E((UncheckedBufferedReader) target);
                return;
            case 1:
                UncheckedBufferedReader.q((UncheckedBufferedReader) target);
                return;
            // Reached by any tag other than 0 and 1, so the target must then be an IOIterator.
            default:
                ((IOIterator) target).remove();
                return;
        }
    }
}
