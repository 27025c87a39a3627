/*
 * Packs a DrmSession, an OfflineLicenseHelper and a SettableFuture into a Runnable that hands all
 * three to one static OfflineLicenseHelper method, chosen by label: 0 calls e, 1 calls a, and any
 * other value calls c.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.common.util.concurrent.SettableFuture;

public final class DrmLicenseTask implements Runnable {
    public final int label;
    public final OfflineLicenseHelper helper;
    public final DrmSession session;
    public final SettableFuture future;

    /**
     * This constructor always fixes label 1, so run goes to OfflineLicenseHelper.a.
     */
    public DrmLicenseTask(DrmSession drmSession, OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture) {
        this.label = 1;
        this.helper = offlineLicenseHelper;
        this.session = drmSession;
        this.future = settableFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.label) {
            case 0:
                OfflineLicenseHelper.e(this.session, this.helper, this.future);
                return;
            case 1:
                OfflineLicenseHelper.a(this.session, this.helper, this.future);
                return;
            default:
                OfflineLicenseHelper.c(this.session, this.helper, this.future);
                return;
        }
    }

    /**
     * Unlike the other constructor, this one takes the helper first and the session third, and it
     * accepts any label.
     */
    public DrmLicenseTask(OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture, DrmSession drmSession, int label) {
        this.label = label;
        this.helper = offlineLicenseHelper;
        this.future = settableFuture;
        this.session = drmSession;
    }
}
