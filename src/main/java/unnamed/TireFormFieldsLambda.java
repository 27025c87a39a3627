/*
 * Captures the arguments of one tire form field inside an animated flow row scope, so the field
 * can be rendered as a Compose Function2 once a Composer and changed value are supplied. The
 * variant picks the field: 0 pressure, 1 tread, 2 width, 3 height, and any other value diameter.
 * All five receive the same captured values in the same order.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TireFormFieldsLambda
implements Function2 {
    public final int variant;
    /**
     * Mask captured at construction and passed just before the Composer; it is separate from the
     * changed value given to invoke, which goes last.
     */
    public final int $changed;
    /**
     * $value and $enabled are boxed, so null reaches the field functions unchanged.
     */
    public final Boolean $enabled;
    public final Modifier $modifier;
    public final Function1 $onValueChange;
    public final FlowRowScope $this_AnimatedFlowRow;
    /**
     * Passed through unchanged to the field function; no range check happens here.
     */
    public final int $tireIndex;
    public final Double $value;

    /**
     * The constructor order matches the argument order of every field function; the variant is
     * stored too but never forwarded.
     */
    public TireFormFieldsLambda(FlowRowScope flowRowScope, Double value, Boolean enabled, Function1 function1, Modifier modifier, int tireIndex, int changed, int variant) {
        this.variant = variant;
        this.$this_AnimatedFlowRow = flowRowScope;
        this.$value = value;
        this.$enabled = enabled;
        this.$onValueChange = function1;
        this.$modifier = modifier;
        this.$tireIndex = tireIndex;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch casts composerArg to Composer and unboxes changedArg; a null changedArg
        // throws NullPointerException.
        switch (this.variant) {
            default: {
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return TireFormFieldsKt.tireDiameterField(this.$this_AnimatedFlowRow, this.$value, this.$enabled, this.$onValueChange, this.$modifier, this.$tireIndex, this.$changed, composer, changed);
            }
            case 3: {
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return TireFormFieldsKt.tireHeightField(this.$this_AnimatedFlowRow, this.$value, this.$enabled, this.$onValueChange, this.$modifier, this.$tireIndex, this.$changed, composer, changed);
            }
            case 2: {
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return TireFormFieldsKt.tireWidthField(this.$this_AnimatedFlowRow, this.$value, this.$enabled, this.$onValueChange, this.$modifier, this.$tireIndex, this.$changed, composer, changed);
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                int changed = ((Integer)changedArg).intValue();
                return TireFormFieldsKt.tireTreadField(this.$this_AnimatedFlowRow, this.$value, this.$enabled, this.$onValueChange, this.$modifier, this.$tireIndex, this.$changed, composer, changed);
            }
            // Case 0 has no body and falls out to the final return, which renders the pressure
            // field.
            case 0: 
        }
        Composer composer = (Composer)composerArg;
        int changed = ((Integer)changedArg).intValue();
        return TireFormFieldsKt.tirePressureField(this.$this_AnimatedFlowRow, this.$value, this.$enabled, this.$onValueChange, this.$modifier, this.$tireIndex, this.$changed, composer, changed);
    }
}
