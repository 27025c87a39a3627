/*
 * An IOConsumer that captures a buffer, an offset, a length and a selector, and on accept forwards
 * them with the received target to one of four write or notify helpers.
 */
package unnamed;

import java.io.Writer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class ConsumerWriteAction implements IOConsumer {

    public final int selector;
    public final Object data;
    public final int offset;
    public final int length;

    /**
     * The fourth argument is the selector, stored first; the buffer, offset and length follow in
     * argument order.
     */
    public ConsumerWriteAction(Object object, int n2, int n3, int n4) {
        this.selector = n4;
        this.data = object;
        this.offset = n2;
        this.length = n3;
    }

    @Override
    public final void accept(Object object) {
        // Selectors 0, 1 and 2 expect a Writer target with CharSequence, char[] and String data
        // respectively. Any other value expects an Observer with byte[] data. A mismatched pairing
        // fails with a ClassCastException at the cast.
        switch (this.selector) {
            case 0: {
                final Writer out = (Writer) object;
                FilterCollectionWriter.d((CharSequence) data, offset, length, out);
                return;
            }
            case 1: {
                final Writer out = (Writer) object;
                FilterCollectionWriter.F((char[]) data, offset, length, out);
                return;
            }
            case 2: {
                final Writer out = (Writer) object;
                FilterCollectionWriter.q((String) data, offset, length, out);
                return;
            }
            default: {
                final ObservableInputStream.Observer observer = (ObservableInputStream.Observer) object;
                ObservableInputStream.d((byte[]) data, offset, length, observer);
                return;
            }
        }
    }
}
