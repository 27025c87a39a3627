/*
 * Delivers one stored protocol command event to each listener it is given. accept casts its
 * argument to a ProtocolCommandListener and hands it, with the event, to helper a for variant 0 or
 * helper b for any other value. Because the instance keeps no per-listener state, one instance can
 * be reused for a whole listener collection.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.commons.net.ProtocolCommandEvent;
import org.apache.commons.net.ProtocolCommandListener;
import org.apache.commons.net.ProtocolCommandSupport;

public final class ProtocolCommandDispatcher implements Consumer {
    // Selects which ProtocolCommandSupport target is invoked.
    public final int variant;
    public final ProtocolCommandEvent event;

    public ProtocolCommandDispatcher(ProtocolCommandEvent event, int variant) {
        this.variant = variant;
        this.event = event;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ProtocolCommandListener listener = (ProtocolCommandListener) obj;
        switch (this.variant) {
            case 0:
                ProtocolCommandSupport.a(this.event, listener);
                return;
            default:
                ProtocolCommandSupport.b(this.event, listener);
                return;
        }
    }
}
