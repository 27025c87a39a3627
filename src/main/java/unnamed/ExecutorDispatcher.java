/*
 * Executor whose kind picks where a runnable goes. Kind 0 sends it to ArchTaskExecutor.a and 1 to
 * ArchTaskExecutor.b. Kind 2 runs it at once on the calling thread, and every other value sends it
 * to PlaybackVideoGraphWrapper.a.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements Executor {
    public final int kind;

    public ExecutorDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.kind;
        if (i == 0) {
            ArchTaskExecutor.a(runnable);
        } else if (i == 1) {
            ArchTaskExecutor.b(runnable);
        } else if (i == 2) {
            runnable.run();
        } else {
            PlaybackVideoGraphWrapper.a(runnable);
        }
    }
}
