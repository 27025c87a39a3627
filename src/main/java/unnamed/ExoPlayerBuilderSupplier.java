/*
 * Guava Supplier that holds back one of four ExoPlayer.Builder calls on a stored
 * MediaSource.Factory until get() runs; mode picks the call.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public final class ExoPlayerBuilderSupplier implements Supplier {
    public final int mode;
    public final MediaSource.Factory factory;

    public ExoPlayerBuilderSupplier(MediaSource.Factory factory, int i) {
        this.mode = i;
        this.factory = factory;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0:
                return ExoPlayer.Builder.j(this.factory);
            case 1:
                return ExoPlayer.Builder.p(this.factory);
            case 2:
                return ExoPlayer.Builder.c(this.factory);
            // Every mode other than 0, 1 or 2 lands here, negative values included.
            default:
                return ExoPlayer.Builder.h(this.factory);
        }
    }
}
