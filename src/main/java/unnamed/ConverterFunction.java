/*
 * Bundles many one-argument conversions behind a single Guava Function chosen by an int selector.
 * apply casts its input to the type the chosen branch expects and returns the result. Most
 * branches serialize media3 objects to a Bundle or rebuild them from one. Others cover Range
 * bounds, iteration, multiset copying, media type parsing and building an analytics collector from
 * a Clock.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.MediaExtractorCompatInternal;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Range;
import com.google.common.net.MediaType;
import com.google.common.util.concurrent.ClosingFuture;

import java.util.Collection;

public final class ConverterFunction implements Function {

    public final int selector;

    /**
     * The selector is the only state, so an instance's behaviour is fixed at construction.
     */
    public ConverterFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object input) {
        // Dispatch to the conversion selected by the selector
        switch (selector) {
            case 0:
                return BundledExtractorsAdapter.a((Extractor) input);
            case 1:
                return ClosingFuture.Combiner.a((ClosingFuture) input);
            case 2:
                // Cases 2 and 5 produce the two different Bundle forms of a Cue. Case 4 rebuilds a
                // Cue from a Bundle.
                return ((Cue) input).toSerializableBundle();
            case 3:
                return CueGroup.a((Cue) input);
            case 4:
                return Cue.fromBundle((Bundle) input);
            case 5:
                return ((Cue) input).toBinderBasedBundle();
            case 6:
                return DefaultGainProvider.Builder.b((Pair) input);
            case 7:
                // Several cases form round-trip pairs: 7/9 for TrackGroupArray, 8/10 for
                // SelectionOverride, 13/14 for Label, 19/21 for StreamKey and 20/22 for
                // SubtitleConfiguration.
                return ((TrackGroupArray) input).toBundle();
            case 8:
                return ((DefaultTrackSelector.SelectionOverride) input).toBundle();
            case 9:
                return TrackGroupArray.fromBundle((Bundle) input);
            case 10:
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) input);
            case 11:
                // A new collector is built on every call, so repeated applies never share one.
                return new DefaultAnalyticsCollector((Clock) input);
            case 12:
                return ((Iterable) input).iterator();
            case 13:
                return ((Label) input).toBundle();
            case 14:
                return Label.fromBundle((Bundle) input);
            case 15:
                return Format.a((Label) input);
            case 16: // Returns the upper bound of the [Range].
                // Guava throws IllegalStateException when the range has no bound on the requested
                // side.
                return ((Range) input).upperBound();
            case 17: // Returns the lower bound of the [Range].
                return ((Range) input).lowerBound();
            case 18:
                return MediaExtractorCompatInternal.a((Extractor) input);
            case 19:
                return ((StreamKey) input).toBundle();
            case 20:
                return ((MediaItem.SubtitleConfiguration) input).toBundle();
            case 21:
                return StreamKey.fromBundle((Bundle) input);
            case 22:
                return MediaItem.SubtitleConfiguration.fromBundle((Bundle) input);
            case 23:
                return MediaType.a((String) input);
            case 24:
                // Produces an immutable multiset, keeping duplicates as counts.
                return ImmutableMultiset.copyOf((Collection) input);
            case 25:
                return Mp4Extractor.a((Track) input);
            case 26:
                // Cases 26–28 only decode from a Bundle. None of this class's cases does the
                // reverse for these types.
                return Timeline.Window.fromBundle((Bundle) input);
            case 27:
                return Timeline.Period.fromBundle((Bundle) input);
            case 28:
                return Format.fromBundle((Bundle) input);
            // Selector 29 and every value outside 0–28 take this branch.
            default:
                return TrackGroupArray.a((TrackGroup) input);
        }
    }
}
