/*
 * Defers a ProfileInstaller diagnostics report as a Runnable: it keeps a callback, an int code and
 * a payload, and passes all three to one of two static ProfileInstaller methods.
 */
package unnamed;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallerRunnable implements Runnable {
    // Selects which ProfileInstaller call run() makes.
    public final int caseIndex;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int code;
    public final Object payload;

    /**
     * The case index comes last, after callback, code and payload; 0 selects ProfileInstaller.a
     * and any other value selects b.
     */
    public ProfileInstallerRunnable(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int i, Object obj, int i2) {
        this.caseIndex = i2;
        this.callback = diagnosticsCallback;
        this.code = i;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                int i = this.code;
                Object obj = this.payload;
                ProfileInstaller.a(this.callback, i, obj);
                break;
            default:
                int i2 = this.code;
                Object obj2 = this.payload;
                ProfileInstaller.b(this.callback, i2, obj2);
                break;
        }
    }
}
