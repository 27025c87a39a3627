/*
 * Wraps one millisecond value so it can serve both as a player position supplier and as a
 * bandwidth sample eviction rule. Each callback hands timeMs, with the deque where given, to a
 * static helper of the matching interface.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class BandwidthPositionSupplier implements SimpleBasePlayer.PositionSupplier, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {

    public final long timeMs;

    public BandwidthPositionSupplier(long timeMs) {
        this.timeMs = timeMs;
    }

    @Override
    public long get() {
        return SimpleBasePlayer.PositionSupplier.b(this.timeMs);
    }

    @Override
    public boolean shouldEvictSample(Deque deque) {
        return SlidingWeightedAverageBandwidthStatistic.b(this.timeMs, deque);
    }
}
