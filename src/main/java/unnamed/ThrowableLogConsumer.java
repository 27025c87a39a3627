package unnamed;

import io.reactivex.functions.Consumer;

/**
 * kind is 0 from the no-argument constructor and 1 from the SyncResult one, whose argument is not
 * kept.
 */
public final class ThrowableLogConsumer implements Consumer {
    public final int kind;

    public ThrowableLogConsumer() {
        this.kind = 0;
    }

    public ThrowableLogConsumer(SyncResult syncTask) {
        this.kind = 1;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                // Reads the message but discards it. A non-Throwable element throws on the cast.
                Throwable throwable = (Throwable) obj;
                throwable.getMessage();
                break;
            default:
                // only checks the element's type
                SyncResult syncTask3 = (SyncResult) obj;
                break;
        }
    }
}
