/*
 * Wraps a call on a CrashlyticsCore as a Runnable, so it can be handed to an executor or thread
 * together with its two string arguments. Kind 0 picks one static helper; any other kind picks the
 * other.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsTask implements Runnable {
    // Selects which CrashlyticsCore action is run
    public final int kind;
    public final CrashlyticsCore core;
    public final String first;
    public final String second;

    public CrashlyticsTask(CrashlyticsCore core, String first, String second, int kind) {
        this.kind = kind;
        this.core = core;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The fields are copied to locals first. Either branch then receives the core, followed by
        // first and second in that order.
        int kind = this.kind;
        String second = this.second;
        String first = this.first;
        CrashlyticsCore crashlyticsCore = this.core;
        switch (kind) {
            case 0:
                CrashlyticsCore.g(crashlyticsCore, first, second);
                return;
            default:
                CrashlyticsCore.k(crashlyticsCore, first, second);
                return;
        }
    }
}
