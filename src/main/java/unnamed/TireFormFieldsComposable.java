/*
 * Re-invokes a tire form composable with the values captured at construction plus the Composer and
 * Integer passed to invoke.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TireFormFieldsComposable implements Function2 {
    public final int variant;
    public final FlowRowScope scope;
    public final String label;
    public final Boolean value;
    public final List options;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * changedFlags and defaultFlags are stored as given and passed through unchanged on every
     * invoke, ahead of the Composer and the integer supplied at invoke time.
     */
    public TireFormFieldsComposable(FlowRowScope scope, String label, Boolean value, List options, Function1 onValueChange, Modifier modifier, int changedFlags, int defaultFlags, int i) {
        this.variant = i;
        this.scope = scope;
        this.label = label;
        this.value = value;
        this.options = options;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 renders the primary fields and every other value the secondary fields, with
        // identical argument lists; the second invoke argument is unboxed, so it must be a
        // non-null Integer.
        switch (this.variant) {
            case 0:
                return TireFormFieldsKt.renderPrimaryFields(this.scope, this.label, this.value, this.options, this.onValueChange, this.modifier, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TireFormFieldsKt.renderSecondaryFields(this.scope, this.label, this.value, this.options, this.onValueChange, this.modifier, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
