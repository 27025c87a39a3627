/*
 * Forwards a four-argument function call to one of two composable functions, chosen by an integer
 * variant fixed at construction. The four captured objects are passed first, followed by the
 * scope, argument, composer and changed-flags values supplied at call time. Each value is cast to
 * the type the chosen target expects.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.listutils.ResidentStickyHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.GrammarCorrectionButtonKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ComposableDispatch4 implements Function4 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ComposableDispatch4(int variant, Object first, Object second, Object third, Object fourth) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object scope, Object arg, Object composer, Object changed) {
        // Only variant 0 has its own case; every other value takes the default branch. If the
        // captured objects were built for the other target, the casts fail when invoke runs.
        switch (this.variant) {
            case 0:
                // The four captured values are padding plus three Function0 callbacks, the scope
                // is an AnimatedContentScope, and arg is a List.
                return GrammarCorrectionButtonKt.n((PaddingValues) this.first, (Function0) this.second,
                        (Function0) this.third, (Function0) this.fourth, (AnimatedContentScope) scope, (List) arg,
                        (Composer) composer, (Integer) changed);
            default:
                // The captured values are a string, a UiText and two more strings, the scope is a
                // BoxScope, and arg is an Integer.
                return ResidentStickyHeaderKt.c((String) this.first, (UiText) this.second, (String) this.third,
                        (String) this.fourth, (BoxScope) scope, (Integer) arg, (Composer) composer, (Integer) changed);
        }
    }
}
