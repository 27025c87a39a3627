/*
 * Holds time picker arguments so Compose can later call composable content with a Composer and a
 * change mask. kind 0 calls TimePickerKt.s, 1 calls e, and any other value calls i0, including the
 * 2 set by the four-argument constructor. Each branch passes state, modifier and colors, then the
 * composer, the captured flags and the incoming mask.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TimePickerContent implements Function2 {
    public final Modifier modifier;
    public final TimePickerState state;
    public final TimePickerColors colors;
    /**
     * Captured at construction and passed just before the mask that invoke receives, so each call
     * carries two int values.
     */
    public final int flags;

    public final int kind;

    public TimePickerContent(Modifier modifier, TimePickerState timePickerState, TimePickerColors timePickerColors, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.state = timePickerState;
        this.colors = timePickerColors;
        this.flags = i;
    }

    /**
     * Takes colors before state, unlike the first constructor, but fills the same fields, so the
     * argument order in invoke does not change.
     */
    public TimePickerContent(Modifier modifier, TimePickerColors colors, TimePickerState state, int $changed) {
        this.kind = 2;
        this.modifier = modifier;
        this.colors = colors;
        this.state = state;
        this.flags = $changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) obj;
                // obj2 must be a boxed Integer; it is unboxed and passed after the captured flags.
                int $changed = ((Integer) obj2).intValue();
                return TimePickerKt.s(this.state, this.modifier, this.colors, $composer, this.flags, $changed);
            case 1:
                Composer $composer2 = (Composer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                return TimePickerKt.e(this.state, this.modifier, this.colors, $composer2, this.flags, $changed2);
            default:
                Composer $composer3 = (Composer) obj;
                int $changed3 = ((Integer) obj2).intValue();
                return TimePickerKt.i0(this.state, this.modifier, this.colors, $composer3, this.flags, $changed3);
        }
    }
}
