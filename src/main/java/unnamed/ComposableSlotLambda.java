/*
 * Binds a long value to one of five composable functions that also take a scope receiver, a
 * Composer and a change mask. This lets the pair be passed wherever a three-argument Compose
 * lambda is expected.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.FontScaleSizingModifierKt;
import de.daldaro.core.mobile.ui.SpeechErrorBannerKt;
import de.daldaro.core.mobile.ui.components.syncingicon.SyncingIconKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSlotLambda implements Function3 {
    public final int variant;
    /**
     * Passed first to every target unchanged; its meaning depends on which function receives it.
     */
    public final long value;

    public ComposableSlotLambda(long value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The first invoke argument is cast differently per variant: to Modifier for 0 to 2,
        // RowScope for 3, and AnimatedVisibilityScope otherwise. A receiver of the wrong type
        // throws ClassCastException.
        switch (this.variant) {
            case 0:
                return FontScaleSizingModifierKt.c(this.value, (Modifier) scope, (Composer) composer, ((Number) changed).intValue());
            case 1:
                return FontScaleSizingModifierKt.a(this.value, (Modifier) scope, (Composer) composer, ((Number) changed).intValue());
            case 2:
                return FontScaleSizingModifierKt.b(this.value, (Modifier) scope, (Composer) composer, ((Number) changed).intValue());
            case 3:
                return SpeechErrorBannerKt.b(this.value, (RowScope) scope, (Composer) composer, ((Number) changed).intValue());
            default:
                return SyncingIconKt.d(this.value, (AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changed).intValue());
        }
    }
}
