/*
 * Defers a call into media3's WakeLockManager or WifiLockManager, passing the stored task and both
 * flags unchanged. Variant 0 calls WakeLockManager.a, and every other value calls
 * WifiLockManager.c.
 */
package unnamed;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

public final class LockReleaseTask implements Runnable {
    public final int variant;
    public final boolean enabled;
    public final Runnable task;
    public final boolean force;
    public final Object manager;

    /**
     * The flags are stored as given and handed to the manager as enabled then force. For the cast
     * in run to succeed, the task must be null or an instance of androidx.media3.common.util.a.
     */
    public LockReleaseTask(Object manager, Runnable runnable, boolean enabled, boolean force, int variant) {
        this.variant = variant;
        this.manager = manager;
        this.task = runnable;
        this.enabled = enabled;
        this.force = force;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                WakeLockManager.a((WakeLockManager) this.manager, (androidx.media3.common.util.a) this.task, this.enabled, this.force);
                return;
            default:
                WifiLockManager.c((WifiLockManager) this.manager, (androidx.media3.common.util.a) this.task, this.enabled, this.force);
                return;
        }
    }
}
