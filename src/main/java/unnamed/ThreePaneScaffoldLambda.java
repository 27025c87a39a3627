/*
 * Carries a pane content lambda together with the scope, motion and value of Material3's adaptive
 * ThreePaneScaffold. When invoked, it forwards them with the Composer and change mask to one of
 * three ThreePaneScaffoldKt functions picked by variant.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.ThreePaneMotion;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScopeImpl;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ThreePaneScaffoldLambda implements Function2 {
    public final int variant;
    /**
     * Three-argument content lambda passed first to every target.
     */
    public final Function3 content;
    public final ThreePaneScaffoldScopeImpl scope;
    public final ThreePaneMotion motion;
    public final ThreePaneScaffoldValue scaffoldValue;

    public ThreePaneScaffoldLambda(Function3 content, ThreePaneScaffoldScopeImpl scope, ThreePaneMotion motion, ThreePaneScaffoldValue scaffoldValue, int variant) {
        this.variant = variant;
        this.content = content;
        this.scope = scope;
        this.motion = motion;
        this.scaffoldValue = scaffoldValue;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Variants 0 and 1 map directly; 2 and any other value use the default branch.
        switch (this.variant) {
            case 0:
                return ThreePaneScaffoldKt.f(this.content, this.scope, this.motion, this.scaffoldValue, (Composer) composer, ((Number) changed).intValue());
            case 1:
                return ThreePaneScaffoldKt.c(this.content, this.scope, this.motion, this.scaffoldValue, (Composer) composer, ((Number) changed).intValue());
            default:
                return ThreePaneScaffoldKt.d(this.content, this.scope, this.motion, this.scaffoldValue, (Composer) composer, ((Number) changed).intValue());
        }
    }
}
