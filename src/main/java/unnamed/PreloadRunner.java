/*
 * Runnable that runs one of three static PreloadMediaSource helpers on the stored source, chosen
 * by the mode fixed at construction, so each run repeats the same call.
 */
package unnamed;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class PreloadRunner implements Runnable {
    public final int mode;
    public final PreloadMediaSource source;

    public PreloadRunner(PreloadMediaSource preloadMediaSource, int mode) {
        this.mode = mode;
        this.source = preloadMediaSource;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                PreloadMediaSource.b(this.source);
                return;
            case 1:
                PreloadMediaSource.c(this.source);
                return;
            // Mode 2 and any value other than 0 and 1 end up here.
            default:
                PreloadMediaSource.d(this.source);
                return;
        }
    }
}
