/*
 * A Function2 that captures a Modifier, a color, a list and two ints. Its invoke forwards them,
 * with the Composer and an int argument, to one of two composable functions. The constructor a
 * caller picks fixes $id: the first constructor routes to LoadingIndicatorKt.i and the second to
 * TicketProgressIndicatorKt.c.
 */
package unnamed;

import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class IndicatorComposable implements Function2 {
    public final int $id;
    public final long $color;
    public final List $gapSize;
    public final int $modifier;
    public final int $trackColor;
    public final Modifier $value;

    public IndicatorComposable(Modifier modifier, long color, List gapSize, int trackColor, int modifier2) {
        this.$id = 0;
        this.$value = modifier;
        this.$color = color;
        this.$gapSize = gapSize;
        this.$trackColor = trackColor;
        this.$modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                // The second argument is unboxed, so a null Integer throws NullPointerException.
                return LoadingIndicatorKt.i(this.$value, this.$color, this.$gapSize, this.$trackColor, this.$modifier, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TicketProgressIndicatorKt.c(this.$value, this.$color, this.$gapSize, this.$trackColor, this.$modifier, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The fourth argument lands in $trackColor and the fifth in $modifier. These are the same
     * slots the first constructor fills from its fourth and fifth arguments, so values must be
     * passed by position regardless of the parameter names.
     */
    public IndicatorComposable(List gapSize, long color, Modifier value, int modifier, int trackColor) {
        this.$id = 1;
        this.$gapSize = gapSize;
        this.$color = color;
        this.$value = value;
        this.$trackColor = modifier;
        this.$modifier = trackColor;
    }
}
