/*
 * Feeds one of two button composables from a single Function2. One constructor prepares a call to
 * OpenHandsfreeItemsButtonKt with a Flow, a size, an enabled flag and a Function1. The other
 * prepares a call to SpeechUiResultButtonsKt with a second Function0 and a SpeechButtonAlignment.
 * Both share the onClick, modifier, changed and defaults fields, while source and option hold
 * whatever typed value their constructor put there. invoke casts those two slots back according to
 * the variant, so each branch only works with instances built by its own constructor.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.forms.inspection.ui.OpenHandsfreeItemsButtonKt;
import de.daldaro.core.mobile.ui.SpeechButtonAlignment;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiResultButtonsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class OpenHandsfreeButtonLambda implements Function2 {
    public final int variant;
    /**
     * Holds a Flow in variant 0 and the secondary Function0 in variant 1.
     */
    public final Object source;
    public final boolean enabled;
    public final float size;
    /**
     * Holds a Function1 callback in variant 0 and a SpeechButtonAlignment in variant 1.
     */
    public final Object option;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public OpenHandsfreeButtonLambda(Function0 onClick, Function0 secondaryAction, boolean enabled, Modifier modifier, float size, SpeechButtonAlignment alignment, int changed, int defaults) {
        // Variant 1 reaches the default branch of invoke.
        this.variant = 1;
        this.onClick = onClick;
        this.source = secondaryAction;
        this.enabled = enabled;
        this.modifier = modifier;
        this.size = size;
        this.option = alignment;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                // Argument order differs between the branches: here size comes before enabled,
                // while below it follows modifier.
                return OpenHandsfreeItemsButtonKt.c((Flow) this.source, this.size, this.enabled, (Function1) this.option, this.onClick, this.modifier, this.changed, this.defaults, (Composer) composer, ((Number) changedFlags).intValue());
            default:
                return SpeechUiResultButtonsKt.f(this.onClick, (Function0) this.source, this.enabled, this.modifier, this.size, (SpeechButtonAlignment) this.option, this.changed, this.defaults, (Composer) composer, ((Number) changedFlags).intValue());
        }
    }

    public OpenHandsfreeButtonLambda(Flow flow, float size, boolean enabled, Function1 callback, Function0 onClick, Modifier modifier, int changed, int defaults) {
        // Variant 0 selects the OpenHandsfreeItemsButtonKt branch.
        this.variant = 0;
        this.source = flow;
        this.size = size;
        this.enabled = enabled;
        this.option = callback;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
