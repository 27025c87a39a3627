/*
 * Captures a label, two flags, a Function1, a Modifier and the changed and defaults ints. On
 * invoke it forwards them, with the Composer and int, to one of two functions that take the same
 * parameter order. The constructor used fixes the target: the one starting with a String sets
 * lambdaId 0 for GroupOfferingOfferingKt.h, and the one starting with a boolean sets 1 for
 * LabeledCheckBoxKt.c.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingOfferingKt;
import de.daldaro.core.mobile.ui.speechui.views.LabeledCheckBoxKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledComposableFunction implements Function2 {
    public final int lambdaId;
    public final String label;
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public LabeledComposableFunction(String str, boolean z, boolean z2, Function1 function1, Modifier modifier, int i, int i2) {
        this.lambdaId = 0;
        this.label = str;
        this.checked = z;
        this.enabled = z2;
        this.onChange = function1;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.lambdaId) {
            case 0:
                return GroupOfferingOfferingKt.h(this.label, this.checked, this.enabled, this.onChange, this.modifier, this.changed, this.defaults, composer, intValue);
            default:
                return LabeledCheckBoxKt.c(this.label, this.checked, this.enabled, this.onChange, this.modifier, this.changed, this.defaults, composer, intValue);
        }
    }

    /**
     * Takes checked first and enabled after the Modifier, unlike the other constructor, yet fills
     * the same fields, so both targets receive label, checked and enabled in that order.
     */
    public LabeledComposableFunction(boolean z, Function1 function1, String str, Modifier modifier, boolean z2, int i, int i2) {
        this.lambdaId = 1;
        this.checked = z;
        this.onChange = function1;
        this.label = str;
        this.modifier = modifier;
        this.enabled = z2;
        this.changed = i;
        this.defaults = i2;
    }
}
