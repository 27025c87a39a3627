/*
 * Pairs a ThreadConfigModule with a CameraPipeLifetime as a no-argument Function0. invoke passes
 * both to one of two static members of ThreadConfigModule: variant 0 calls f, and every other
 * value calls a.
 */
package unnamed;

import androidx.camera.camera2.pipe.config.ThreadConfigModule;
import androidx.camera.camera2.pipe.internal.CameraPipeLifetime;

import kotlin.jvm.functions.Function0;

public final class ThreadConfigLifecycleLambda
implements Function0 {
    public final int variant;
    public final CameraPipeLifetime lifetime;
    public final ThreadConfigModule module;

    /**
     * The module is always the first argument and the lifetime the second, in both calls.
     */
    public ThreadConfigLifecycleLambda(ThreadConfigModule threadConfigModule, CameraPipeLifetime cameraPipeLifetime, int variant) {
        this.variant = variant;
        this.module = threadConfigModule;
        this.lifetime = cameraPipeLifetime;
    }

    @Override
    public final Object invoke() {
        // Only 0 has its own case, so 1 and any other value take the default branch.
        switch (this.variant) {
            default: {
                ThreadConfigModule threadConfigModule = this.module;
                CameraPipeLifetime cameraPipeLifetime = this.lifetime;
                return ThreadConfigModule.a(threadConfigModule, cameraPipeLifetime);
            }
            // Case 0 has no body and falls out to the final return.
            case 0: 
        }
        ThreadConfigModule threadConfigModule = this.module;
        CameraPipeLifetime cameraPipeLifetime = this.lifetime;
        return ThreadConfigModule.f(threadConfigModule, cameraPipeLifetime);
    }
}
