/*
 * Defers a lock update so it can run on whatever thread or executor receives this Runnable. Kind 0
 * passes target, enabled and keepAwake to WakeLockManager.b, and every other kind passes them to
 * WifiLockManager.b. The target must match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

public final class LockUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final boolean keepAwake;

    public LockUpdateRunnable(int kind, Object target, boolean enabled, boolean keepAwake) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.keepAwake = keepAwake;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean keepAwake = this.keepAwake;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (kind) {
            case 0:
                WakeLockManager.b((WakeLockManager) target, enabled, keepAwake);
                return;
            default:
                WifiLockManager.b((WifiLockManager) target, enabled, keepAwake);
        }
    }
}
