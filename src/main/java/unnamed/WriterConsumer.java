/*
 * Lets a write operand reach an UncheckedFilterWriter through the Commons IO IOConsumer interface.
 * Kind 0 treats the operand as a char array and any other kind as a String, and each is passed
 * with the captured writer to a static helper.
 */
package unnamed;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.UncheckedFilterWriter;

/**
 * An {@link IOConsumer} adapter that forwards a write operand to one {@link UncheckedFilterWriter}.
 */
public final class WriterConsumer implements org.apache.commons.io.function.IOConsumer {
    public final int kind;

    public final UncheckedFilterWriter writer;

    public WriterConsumer(UncheckedFilterWriter writer, int kind) {
        this.kind = kind;
        this.writer = writer;
    }

    @Override
    public final void accept(Object operand) {
        switch (this.kind) {
            case 0:
                // A String given to kind 0, or a char array given to any other kind, fails the
                // cast before anything is written.
                UncheckedFilterWriter.f(this.writer, ((char[]) operand));
                return;
            default:
                UncheckedFilterWriter.b(this.writer, ((String) operand));
                return;
        }
    }
}
