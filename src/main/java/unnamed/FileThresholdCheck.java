/*
 * Adapts a long threshold and a target object to two callback interfaces. As an IOBooleanSupplier
 * it hands the threshold and a File to FileUtils; as a bandwidth-sample eviction function it hands
 * the threshold and a Clock to SlidingWeightedAverageBandwidthStatistic. Because target is cast at
 * each use, an instance built with a Clock works only for eviction and one built with a File only
 * as a supplier; the other call throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.io.File;
import java.util.Deque;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOBooleanSupplier;

public final class FileThresholdCheck implements IOBooleanSupplier, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    /**
     * Chooses the FileUtils call in getAsBoolean; the Clock constructor sets 2.
     */
    public final int kind;
    public final Object target;
    public final long threshold;

    public FileThresholdCheck(long threshold, Clock clock) {
        this.kind = 2;
        this.threshold = threshold;
        this.target = clock;
    }

    @Override
    public final boolean getAsBoolean() {
        int kind = this.kind;
        long threshold = this.threshold;
        File file = (File) this.target;
        // Kind 0 calls FileUtils.p; every other kind calls FileUtils.b.
        switch (kind) {
            case 0:
                return FileUtils.p(threshold, file);
            default:
                return FileUtils.b(threshold, file);
        }
    }

    @Override
    public final boolean shouldEvictSample(Deque deque) {
        long threshold = this.threshold;
        return SlidingWeightedAverageBandwidthStatistic.a(threshold, (Clock) this.target, deque);
    }

    public FileThresholdCheck(File file, int kind, long threshold) {
        this.target = file;
        this.kind = kind;
        this.threshold = threshold;
    }
}
