/*
 * Runs an Uploader step as a SynchronizationGuard critical section. The guard calls execute, which
 * hands the captured Uploader and TransportContext to one of two Uploader functions by variant and
 * returns that function's result.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploaderCriticalSection implements SynchronizationGuard.CriticalSection {
    public final int variant;
    public final Uploader uploader;
    public final TransportContext transportContext;

    public UploaderCriticalSection(Uploader uploader, TransportContext transportContext, int variant) {
        this.variant = variant;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        // Variant 0 calls d; any other value calls a.
        switch (this.variant) {
            case 0:
                return Uploader.d(this.uploader, this.transportContext);
            default:
                return Uploader.a(this.uploader, this.transportContext);
        }
    }
}
