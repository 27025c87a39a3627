/*
 * Captures a Modifier, two long values named color and trackColor, and two ints, and replays them
 * as a two-argument composable call that takes a Composer and a boxed Integer. variant 0 calls
 * AnimatedSyncingIconKt.a and every other value calls ProgressIndicatorKt.l, each with the same
 * argument order.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.syncingicon.AnimatedSyncingIconKt;

import kotlin.jvm.functions.Function2;

public final class SyncingIndicatorComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final int iconSize;
    public final int iconFlags;

    /**
     * The last int becomes variant, and the first two fill iconSize and iconFlags in that order.
     */
    public SyncingIndicatorComposable(Modifier modifier, long color, long trackColor, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.iconSize = i;
        this.iconFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Modifier modifier = this.modifier;
        switch (variant) {
            case 0:
                return AnimatedSyncingIconKt.a(modifier, this.color, this.trackColor, this.iconSize, this.iconFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ProgressIndicatorKt.l(modifier, this.color, this.trackColor, this.iconSize, this.iconFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
