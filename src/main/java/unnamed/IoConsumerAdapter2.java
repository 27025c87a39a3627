/*
 * Adapts two static Commons IO helpers to IOConsumer, binding an int value at construction and
 * passing it along with each accepted object. Kind 0 treats the argument as a Writer for
 * FilterCollectionWriter.f. Any other kind treats it as an ObservableInputStream.Observer for
 * ObservableInputStream.b, so a mismatched argument fails with ClassCastException.
 */
package unnamed;

import java.io.Writer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class IoConsumerAdapter2 implements IOConsumer {
    public final int kind;
    public final int value;

    public IoConsumerAdapter2(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public final void accept(Object obj) {
        int kind = this.kind;
        int value = this.value;
        switch (kind) {
            case 0:
                FilterCollectionWriter.f(value, (Writer) obj);
                return;
            default:
                ObservableInputStream.b(value, (ObservableInputStream.Observer) obj);
                return;
        }
    }
}
