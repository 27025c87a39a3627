/*
 * Lets a PostHogQueue operation run as a Runnable by passing the stored queue to one of two static
 * PostHogQueue methods.
 */
package unnamed;

import com.posthog.internal.PostHogQueue;

public final class PostHogQueueRunnable implements Runnable {
    // Selects which queue call run() makes.
    public final int caseIndex;
    public final PostHogQueue queue;

    public PostHogQueueRunnable(PostHogQueue queue, int i) {
        this.caseIndex = i;
        this.queue = queue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseIndex;
        PostHogQueue postHogQueue = this.queue;
        // Index 0 calls c; any other value, negatives included, calls a.
        switch (i) {
            case 0:
                PostHogQueue.c(postHogQueue);
                return;
            default:
                PostHogQueue.a(postHogQueue);
                return;
        }
    }
}
