/*
 * Stores a boolean, a modifier and two int values. On invoke, it passes them with the given
 * Composer and int to either the property row or the speech button scrim call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.settings.PropertyRowKt;
import de.daldaro.core.mobile.ui.speechbutton.SpeechButtonScrimKt;

import kotlin.jvm.functions.Function2;

public final class PropertyRowLambda implements Function2 {
    public final int variant;
    public final boolean value;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public PropertyRowLambda(boolean value, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        // Both targets take the same parameters, so one set of fields serves either. Variant 0
        // picks the property row, and any other value, negative ones included, picks the scrim.
        switch (this.variant) {
            case 0:
                return PropertyRowKt.PropertyRow(this.value, this.modifier, this.changed, this.defaults, composer, intValue);
            default:
                return SpeechButtonScrimKt.recomposeSpeechButtonScrim(this.value, this.modifier, this.changed, this.defaults, composer, intValue);
        }
    }
}
