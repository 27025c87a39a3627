/*
 * Runnable that calls one of two static PostHogLifecycleObserverIntegration helpers on the stored
 * integration, so that call can be handed to anything that accepts a Runnable.
 */
package unnamed;

import com.posthog.android.internal.PostHogLifecycleObserverIntegration;

public final class LifecycleObserverRunnable implements Runnable {
    public final int variant;
    public final PostHogLifecycleObserverIntegration integration;

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 runs b, and any other value runs a; nothing is returned or caught here.
        switch (this.variant) {
            case 0:
                PostHogLifecycleObserverIntegration.b(this.integration);
                return;
            default:
                PostHogLifecycleObserverIntegration.a(this.integration);
                return;
        }
    }

    public LifecycleObserverRunnable(PostHogLifecycleObserverIntegration postHogLifecycleObserverIntegration, int i) {
        this.variant = i;
        this.integration = postHogLifecycleObserverIntegration;
    }
}
