/*
 * Stores the arguments of a progress-indicator call and replays them when invoked as a Function2
 * with a Composer and an Integer. The constructor that was used picks the target. The one that
 * takes progress first sets variant 0 and calls ProgressIndicatorKt.i. The one that takes the
 * modifier first sets variant 1 and calls ProgressIndicatorKt.q. Both calls receive the same eight
 * stored values in one fixed order, then the composer and the unboxed int.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorComposable implements Function2 {
    public final int variant;
    public final float progress;
    public final Modifier modifier;
    public final long color;
    public final float strokeWidth;
    public final long trackColor;
    public final int strokeCap;
    public final int changedFlags;
    public final int changedFlags2;

    public ProgressIndicatorComposable(float progress, Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, int changedFlags, int changedFlags2) {
        variant = 0;
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variant 0 maps to ProgressIndicatorKt.i. Any other value, which the constructors limit
        // to 1, maps to ProgressIndicatorKt.q.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ProgressIndicatorKt.i(progress, modifier, color, strokeWidth, trackColor, strokeCap, changedFlags, changedFlags2, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ProgressIndicatorKt.q(progress, modifier, color, strokeWidth, trackColor, strokeCap, changedFlags, changedFlags2, composer, intValue);
            }
        }
    }

    /**
     * The differing parameter order is what keeps this overload distinct from the first one.
     * Fields are still assigned by name, so invoke passes them in the same order whichever
     * constructor ran.
     */
    public ProgressIndicatorComposable(Modifier modifier, long color, float progress, long trackColor, int strokeCap, float strokeWidth, int changedFlags, int changedFlags2) {
        variant = 1;
        this.modifier = modifier;
        this.color = color;
        this.progress = progress;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.strokeWidth = strokeWidth;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
}
