/*
 * Captures a selector, a target, an argument and a boolean flag so they can be handed on as a
 * Runnable and run later. run copies the four fields into locals and branches on the selector: 0
 * takes the first branch and any other value takes the second.
 */
package unnamed;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import io.intercom.android.nexus.NexusConfig;
import io.intercom.android.sdk.NexusWrapper;

public final class DeferredRunnable implements Runnable {
    public final boolean flag;
    public final int selector;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is selector, target, flag, argument, which differs from the field order;
     * swapping target and argument still compiles because both are Object.
     */
    public DeferredRunnable(int selector, Object target, boolean flag, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int selector = this.selector;
        boolean flag = this.flag;
        Object argument = this.argument;
        Object target = this.target;
        switch (selector) {
            case 0:
                // library: intercom-android (NexusWrapper)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library: androidx.work (Processor)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}
