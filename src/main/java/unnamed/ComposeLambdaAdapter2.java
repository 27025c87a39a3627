/*
 * Turns a three-argument Kotlin function object into a call to one of four fixed static functions,
 * chosen by the selector given at construction. The stored Function0 is always passed first,
 * unchanged and not invoked here. Selectors 0 to 2 read the arguments as an
 * AnimatedVisibilityScope, a Composer and a boxed int. Any other selector reads them as a
 * MeasureScope, a Measurable and Constraints. Both fields are set once in the constructor, and
 * nothing else is stored.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import de.daldaro.core.mobile.ui.button.FloatingButtonMenuKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPartsKt;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Leitet je nach Selektor an die passende Compose-Funktion weiter.
 */
public final class ComposeLambdaAdapter2 implements Function3 {
    /**
     * Chooses the branch in invoke: 0, 1 and 2 pick the three animated-visibility targets, and
     * every other value falls to the measuring branch.
     */
    public final int selector;
    /**
     * Handed to the chosen target as its first argument.
     */
    public final Function0 function;

    public ComposeLambdaAdapter2(Function0 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (selector) {
            case 0:
                {
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) first;
                    Composer composer = (Composer) second;
                    // The third argument must be a non-null Integer, otherwise the cast or the
                    // unboxing throws.
                    int changed = (Integer) third;
                    return FloatingButtonMenuKt.g(function, scope, composer, changed);
                }
            case 1:
                {
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    return HospitalSpeechButtonUIKt.p(function, scope, composer, changed);
                }
            case 2:
                {
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    return SISConversationCardPartsKt.c(function, scope, composer, changed);
                }
            // Reached by any selector other than 0, 1 or 2, including negative ones. The arguments
            // must then be of the measuring types, or the casts throw ClassCastException.
            default:
                {
                    MeasureScope scope = (MeasureScope) first;
                    Measurable measurable = (Measurable) second;
                    Constraints constraints = (Constraints) third;
                    return TextFieldImplKt.u(function, scope, measurable, constraints);
                }
        }
    }
}
