/*
 * Wraps a fixed TrackSelector in a Guava Supplier. get passes it to one of two static
 * ExoPlayer.Builder functions: the first for selector 0, the second for any other value.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.common.base.Supplier;

public final class TrackSelectorSupplier implements Supplier {
    public final int classId;
    public final TrackSelector trackSelector;

    public TrackSelectorSupplier(TrackSelector trackSelector, int i) {
        this.classId = i;
        this.trackSelector = trackSelector;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return ExoPlayer.Builder.s(this.trackSelector);
            default:
                return ExoPlayer.Builder.m(this.trackSelector);
        }
    }
}
