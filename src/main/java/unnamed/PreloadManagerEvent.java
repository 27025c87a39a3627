/*
 * Wraps a Media3 preload MediaSourceHolder as a ListenerSet.Event, so a ListenerSet can deliver
 * the same event to each registered listener. On each delivery the listener is cast to
 * PreloadManagerListener and passed with the holder to BasePreloadManager.f for variant 0, or to
 * BasePreloadManager.d for any other variant.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

public final class PreloadManagerEvent implements ListenerSet.Event {
    public final int variant;
    public final BasePreloadManager.MediaSourceHolder holder;

    public PreloadManagerEvent(BasePreloadManager.MediaSourceHolder mediaSourceHolder, int i) {
        this.variant = i;
        this.holder = mediaSourceHolder;
    }

    @Override
    public final void invoke(Object obj) {
        PreloadManagerListener listener = (PreloadManagerListener) obj;
        switch (this.variant) {
            case 0:
                BasePreloadManager.f(this.holder, listener);
                return;
            default:
                BasePreloadManager.d(this.holder, listener);
                return;
        }
    }
}
