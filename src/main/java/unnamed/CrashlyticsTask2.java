/*
 * When run, passes the stored CrashlyticsCore, timestamp and message to a static method on
 * CrashlyticsCore chosen by kind.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsTask2 implements Runnable {

    @Override
    public final void run() {

        final int type = this.kind;
        final String key = this.message;
        final long value = this.timestamp;
        final CrashlyticsCore self = this.core;

        // Only kind 0 selects e. Every other value selects a, with the same three arguments in the
        // same order.
        if (type == 0) {
            CrashlyticsCore.e(self, value, key);
            return;
        }

        CrashlyticsCore.a(self, value, key);
    }

    public CrashlyticsTask2(final CrashlyticsCore core, final long timestamp, final String message, final int kind) {
        this.kind = kind;
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
    }

    public final int kind;
    public final CrashlyticsCore core;
    public final long timestamp;
    public final String message;
}
