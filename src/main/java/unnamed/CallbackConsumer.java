package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Hands each element to the callback it wraps; a null callback drops the elements.
 */
public final class CallbackConsumer implements Consumer {
    public final int kind;
    public final Consumer callback;

    public CallbackConsumer(Consumer callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        if (this.callback != null) {
            this.callback.accept(obj);
        }
    }
}
