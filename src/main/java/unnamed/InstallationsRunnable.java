/*
 * Defers a call on a FirebaseInstallations instance until something runs it: kind 0 calls
 * FirebaseInstallations.c and any other kind calls FirebaseInstallations.b, each with the stored
 * instance and forceRefresh flag.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsRunnable implements Runnable {
    public final int kind;
    public final FirebaseInstallations installations;
    public final boolean forceRefresh;

    public InstallationsRunnable(FirebaseInstallations installations, boolean forceRefresh, int kind) {
        this.kind = kind;
        this.installations = installations;
        this.forceRefresh = forceRefresh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseInstallations.c(this.installations, this.forceRefresh);
                return;
            default:
                FirebaseInstallations.b(this.installations, this.forceRefresh);
                return;
        }
    }
}
