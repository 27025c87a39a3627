/*
 * Defers a call that needs a captured target and a long until run(). Kind 0 casts the target to
 * AudioRendererEventListener.EventDispatcher and calls its static f. Any other kind casts the
 * target to PreloadMediaSource and calls its static e. In both cases the stored long is passed
 * along.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

/**
 * Runnable that passes a long value to one of two targets.
 *
 * mode 0: AudioRendererEventListener.EventDispatcher -- calls f(timeUs)
 * mode 1: PreloadMediaSource -- calls e(timeUs)
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final long timeUs;

    /**
     * The constructor takes (target, timeUs, kind). The target's real type must match kind, or run
     * throws a ClassCastException at the cast.
     */
    public DispatchTask(Object target, long timeUs, int kind) {
        this.kind = kind;
        this.target = target;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        int mode = this.kind;
        long offset = this.timeUs;
        Object ref = this.target;
        switch (mode) {
            case 0: {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) ref;
                AudioRendererEventListener.EventDispatcher.f(dispatcher, offset);
                break;
            }
            default: {
                PreloadMediaSource source = (PreloadMediaSource) ref;
                PreloadMediaSource.e(source, offset);
                break;
            }
        }
    }
}
