/*
 * Captures an AnalogTimePickerState with its modifier, colours, enabled flag and two flag ints,
 * and replays them as a two-argument function. On invoke it adds the Composer and the unboxed
 * change int, then calls TimePickerKt.v for variant 0 or TimePickerKt.j for any other value,
 * returning that call's result.
 */
package unnamed;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TimePickerLambda implements Function2 {
    // selects which composable this lambda delegates to
    public final int variant;
    public final AnalogTimePickerState state;
    public final Modifier modifier;
    public final TimePickerColors colors;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The variant is the last constructor argument; the two flag ints come before it and are
     * forwarded in the same order.
     */
    public TimePickerLambda(AnalogTimePickerState state, Modifier modifier, TimePickerColors colors, boolean enabled, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.state = state;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return TimePickerKt.v(this.state, this.modifier, this.colors, this.enabled, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return TimePickerKt.j(this.state, this.modifier, this.colors, this.enabled, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
