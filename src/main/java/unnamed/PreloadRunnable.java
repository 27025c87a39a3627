/*
 * Defers a preload manager call to whatever executes this Runnable. run hands the manager, a media
 * source and a Predicate to one of two BasePreloadManager static helpers, with kind 0 picking the
 * first and every other kind the second.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;

import com.google.common.base.Predicate;

public final class PreloadRunnable implements Runnable {
    public final int kind;
    public final MediaSource mediaSource;
    public final BasePreloadManager preloadManager;
    public final Predicate predicate;

    /**
     * Parameters come in the order manager, source, predicate, kind, and the fields keep them
     * unchanged for run.
     */
    public PreloadRunnable(BasePreloadManager basePreloadManager, MediaSource mediaSource, Predicate predicate, int i) {
        this.kind = i;
        this.preloadManager = basePreloadManager;
        this.mediaSource = mediaSource;
        this.predicate = predicate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BasePreloadManager.a(this.preloadManager, this.mediaSource, this.predicate);
                return;
            default:
                BasePreloadManager.h(this.preloadManager, this.mediaSource, this.predicate);
                return;
        }
    }
}
