/*
 * Adapts one UncheckedFilterWriter to three Commons IO functional interfaces, and what the label
 * means depends on which method is called. accept picks the String variant for label 2 and the
 * char[] variant otherwise. The one-argument apply picks the CharSequence variant for label 0 and
 * the Character variant otherwise. The three-argument apply ignores the label.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class WriterFunction implements IOFunction, IOTriConsumer, IOTriFunction {
    public final int label;
    public final UncheckedFilterWriter writer;

    public WriterFunction(UncheckedFilterWriter uncheckedFilterWriter, int label) {
        this.label = label;
        this.writer = uncheckedFilterWriter;
    }

    @Override // org.apache.commons.io.function.IOTriConsumer
    public final void accept(Object obj, Object obj2, Object obj3) throws IOException {
        switch (this.label) {
            case 2:
                // obj2 and obj3 are passed on as Integer objects, unlike in the three-argument
                // apply, which unboxes them.
                UncheckedFilterWriter.d(this.writer, (String) obj, (Integer) obj2, (Integer) obj3);
                return;
            default:
                UncheckedFilterWriter.c(this.writer, (char[]) obj, (Integer) obj2, (Integer) obj3);
                return;
        }
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final Object apply(Object obj) {
        switch (this.label) {
            case 0:
                return UncheckedFilterWriter.F(this.writer, (CharSequence) obj);
            default:
                return UncheckedFilterWriter.G(this.writer, (Character) obj);
        }
    }

    @Override // org.apache.commons.io.function.IOTriFunction
    public final Object apply(Object obj, Object obj2, Object obj3) throws IOException {
        return UncheckedFilterWriter.E(this.writer, (CharSequence) obj, ((Integer) obj2).intValue(), ((Integer) obj3).intValue());
    }
}
