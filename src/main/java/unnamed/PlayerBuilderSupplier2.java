/*
 * Supplies a value derived from a fixed LoadControl by calling one of three static builder
 * functions, chosen by the selector given at construction. Selector 0 uses
 * DefaultPreloadManager.Builder.c, 1 uses ExoPlayer.Builder.g, and any other value uses
 * ExoPlayer.Builder.v.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier2 implements Supplier {
    public final LoadControl loadControl;
    public final int selector;

    public PlayerBuilderSupplier2(LoadControl loadControl, int i) {
        this.selector = i;
        this.loadControl = loadControl;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                return DefaultPreloadManager.Builder.c(this.loadControl);
            case 1:
                return ExoPlayer.Builder.g(this.loadControl);
            default:
                return ExoPlayer.Builder.v(this.loadControl);
        }
    }
}
