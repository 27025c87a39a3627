/*
 * Delivers a stored PreloadException to each listener that a ListenerSet passes in. Kind 0 hands
 * the exception and listener to one static BasePreloadManager member, and any other kind hands
 * them to a second one. The listener must be a PreloadManagerListener, or the cast fails.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

public final class PreloadErrorEvent implements ListenerSet.Event {
    public final int kind;
    public final PreloadException exception;

    public PreloadErrorEvent(PreloadException preloadException, int kind) {
        this.kind = kind;
        this.exception = preloadException;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                BasePreloadManager.b(this.exception, (PreloadManagerListener) listener);
                return;
            default:
                BasePreloadManager.g(this.exception, (PreloadManagerListener) listener);
                return;
        }
    }
}
