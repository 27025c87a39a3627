/*
 * Packs a fade's start, duration and provider into a Guava Function that maps a Pair to the result
 * of the static Builder.a on DefaultGainProvider.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.common.audio.DefaultGainProvider;

import com.google.common.base.Function;

public final class FadeGainMapper implements Function {
    public final DefaultGainProvider.FadeProvider fadeProvider;
    public final long fadeStart;
    public final long fadeDuration;

    public FadeGainMapper(long fadeStart, long fadeDuration, DefaultGainProvider.FadeProvider fadeProvider) {
        this.fadeStart = fadeStart;
        this.fadeProvider = fadeProvider;
        this.fadeDuration = fadeDuration;
    }

    @Override
    public final Object apply(Object obj) {
        long duration = this.fadeDuration;
        // The input must be an android.util.Pair, otherwise the cast throws ClassCastException.
        return DefaultGainProvider.Builder.a(this.fadeStart, this.fadeProvider, duration, (Pair) obj);
    }
}
