/*
 * Adapts a commons-io IOConsumer into a java.util.function.Consumer. Each accepted value is sent,
 * together with the wrapped consumer, to one of four static helpers in IOConsumer or IOStream
 * chosen by the selector.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOStream;

public final class IOConsumerAdapter implements Consumer {

    public final int selector;
    public final IOConsumer consumer;

    public IOConsumerAdapter(IOConsumer consumer, int selector) {
        this.selector = selector;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object obj) {
        // 0 uses IOConsumer.c, 1 and 2 use IOStream h and o, and every other value uses IOStream
        // l.
        switch (selector) {
            case 0:
                IOConsumer.c(this.consumer, obj);
                return;
            case 1:
                IOStream.h(this.consumer, obj);
                return;
            case 2:
                IOStream.o(this.consumer, obj);
                return;
            default:
                IOStream.l(this.consumer, obj);
                return;
        }
    }
}
