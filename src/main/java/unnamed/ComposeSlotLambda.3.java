/*
 * Captures the arguments for one of two composable calls so they can run later as a two-argument
 * slot. Each constructor fixes the kind and reuses the same generic fields for different roles.
 * The first constructor stores a Modifier, time-picker state and colors, and the second stores a
 * FlowRowScope, an error flag and an error-change callback. invoke casts the fields back to the
 * types its kind expects, then appends the composer and the unboxed change flags.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;

/**
 * A two-argument Compose slot lambda that forwards its captured values to {@link TimePickerKt} or
 * {@link TireFormFieldsKt}.
 */
public final class ComposeSlotLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Holds TimePickerColors for kind 0 but the Function1 error-change callback for kind 1, so its
     * meaning depends on kind.
     */
    public final Object colors;

    public final boolean enabled;

    public final Object receiver;

    /**
     * AnalogTimePickerState for kind 0, the Boolean error flag for kind 1.
     */
    public final Object state;

    /**
     * Extra int captured at construction and forwarded unchanged as the fifth call argument; it is
     * separate from the change flags that arrive at invoke time.
     */
    public final int bits;

    public final int kind;

    public ComposeSlotLambda(Modifier modifier, androidx.compose.material3.AnalogTimePickerState state, androidx.compose.material3.TimePickerColors colors, boolean enabled, int bits) {
        this.kind = 0;
        this.receiver = modifier;
        this.state = state;
        this.colors = colors;
        this.enabled = enabled;
        this.bits = bits;
    }

    public ComposeSlotLambda(androidx.compose.foundation.layout.FlowRowScope scope, Boolean hasError, boolean enabled, kotlin.jvm.functions.Function1 onErrorChange, int i) {
        this.kind = 1;
        this.receiver = scope;
        this.state = hasError;
        this.enabled = enabled;
        this.colors = onErrorChange;
        this.bits = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The two constructors are the only writers of kind, so only 0 and 1 occur, and the
        // default branch serves kind 1.
        switch (this.kind) {
            case 0:
                Modifier mod = ((Modifier) this.receiver);
                int bits = ((Integer) changed).intValue();
                return androidx.compose.material3.TimePickerKt.b(mod, ((androidx.compose.material3.AnalogTimePickerState) this.state), ((androidx.compose.material3.TimePickerColors) this.colors), this.enabled, this.bits, ((androidx.compose.runtime.Composer) composer), bits);
            default:
                androidx.compose.foundation.layout.FlowRowScope receiver = ((androidx.compose.foundation.layout.FlowRowScope) this.receiver);
                int changedBits = ((Integer) changed).intValue();
                return de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt.flowRowContent(receiver, ((Boolean) this.state), this.enabled, ((kotlin.jvm.functions.Function1) this.colors), this.bits, ((androidx.compose.runtime.Composer) composer), changedBits);
        }
    }
}
