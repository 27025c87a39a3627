/*
 * Binds a CrashlyticsCore and a SettingsProvider into a Runnable so the work can be handed to an
 * executor. run passes both objects to one of two static CrashlyticsCore methods chosen by kind.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

// Runs a CrashlyticsCore step with the given settings provider; kind selects the step.
public final class CrashlyticsSettingsTask implements Runnable {

    public final int kind;
    public final CrashlyticsCore core;
    public final SettingsProvider provider;

    public CrashlyticsSettingsTask(CrashlyticsCore core, SettingsProvider settingsProvider, int kind) {
        this.kind = kind;
        this.core = core;
        this.provider = settingsProvider;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SettingsProvider provider = this.provider;
        CrashlyticsCore core = this.core;
        // Kind 0 selects the first call. Any other value, not only 1, selects the default call.
        switch (kind) {
            case 0:
                CrashlyticsCore.j(core, provider);
                return;
            default:
                CrashlyticsCore.f(core, provider);
                return;
        }
    }
}
