/*
 * Wraps one of three builder calls as a Guava Supplier, each given the same stored BandwidthMeter;
 * the variant fixed at construction picks the call.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier3 implements Supplier {
    public final int variant;
    public final BandwidthMeter bandwidthMeter;

    public PlayerBuilderSupplier3(BandwidthMeter bandwidthMeter, int variant) {
        this.variant = variant;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Variant 0 uses DefaultPreloadManager.Builder, 1 uses ExoPlayer.Builder.t, and any other
        // value uses ExoPlayer.Builder.i.
        switch (this.variant) {
            case 0:
                return DefaultPreloadManager.Builder.b(this.bandwidthMeter);
            case 1:
                return ExoPlayer.Builder.t(this.bandwidthMeter);
            default:
                return ExoPlayer.Builder.i(this.bandwidthMeter);
        }
    }
}
