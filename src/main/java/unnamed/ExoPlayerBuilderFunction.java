/*
 * Adapts a Media3 AnalyticsCollector into a Guava Function that maps a Clock to the result of
 * ExoPlayer.Builder.r for variant 0, or of ExoPlayer.Builder.o for any other variant.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import com.google.common.base.Function;

public final class ExoPlayerBuilderFunction implements Function {
    public final int variant;
    public final AnalyticsCollector analyticsCollector;

    public ExoPlayerBuilderFunction(AnalyticsCollector collector, int i) {
        this.variant = i;
        this.analyticsCollector = collector;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a Clock; any other type fails the cast with ClassCastException.
        Clock clock = (Clock) obj;
        switch (this.variant) {
            case 0:
                return ExoPlayer.Builder.r(this.analyticsCollector, clock);
            default:
                return ExoPlayer.Builder.o(this.analyticsCollector, clock);
        }
    }
}
