/*
 * A Runnable that stores an index, a timestamp and a target object, and on run forwards them to
 * one of three static callbacks chosen by mode. The short constructor fixes mode 0 for a Media3
 * video renderer event dispatcher. The general constructor lets mode pick the dispatcher's second
 * callback or a Sentry breadcrumbs integration.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import io.sentry.android.core.AppComponentsBreadcrumbsIntegration;

public final class EventDispatchTask2 implements Runnable {
    public final int mode;
    public final int rendererIndex;
    /**
     * Typed as Object because it holds either a dispatcher or an
     * AppComponentsBreadcrumbsIntegration. The cast in run must match mode, or it throws
     * ClassCastException.
     */
    public final Object target;
    public final long timestampUs;
    public EventDispatchTask2(int rendererIndex, long timestampUs, VideoRendererEventListener.EventDispatcher eventDispatcher) {
        this.mode = 0;
        this.target = eventDispatcher;
        this.rendererIndex = rendererIndex;
        this.timestampUs = timestampUs;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VideoRendererEventListener.EventDispatcher.c(this.rendererIndex, this.timestampUs, (VideoRendererEventListener.EventDispatcher) this.target);
                break;
            case 1:
                VideoRendererEventListener.EventDispatcher.g(this.rendererIndex, this.timestampUs, (VideoRendererEventListener.EventDispatcher) this.target);
                break;
            default:
                // Argument order differs in this branch: the target comes first, and the timestamp
                // precedes the index.
                AppComponentsBreadcrumbsIntegration.c((AppComponentsBreadcrumbsIntegration) this.target, this.timestampUs, this.rendererIndex);
                break;
        }
    }

    public EventDispatchTask2(Object target, long timestampUs, int rendererIndex, int mode) {
        this.mode = mode;
        this.target = target;
        this.timestampUs = timestampUs;
        this.rendererIndex = rendererIndex;
    }
}
