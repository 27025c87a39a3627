/*
 * Wraps an error banner's message and code as a three-argument Compose lambda and forwards them to
 * one of two banner composables. The constructor chosen by argument order fixes variant: (message,
 * code) gives 0, which renders inside a RowScope, and (code, message) gives 1, which renders
 * inside an AnimatedVisibilityScope.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.ErrorBannerKt;

import kotlin.jvm.functions.Function3;

public final class ErrorBannerLambda implements Function3 {
    public final int variant;
    public final long code;
    public final String message;

    public ErrorBannerLambda(long code, String message) {
        this.variant = 1;
        this.code = code;
        this.message = message;
    }

    public ErrorBannerLambda(String message, long code) {
        this.variant = 0;
        this.message = message;
        this.code = code;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                RowScope rowScope = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ErrorBannerKt.c(this.message, this.code, rowScope, composer, intValue);
            // Any variant other than 0 takes this branch, and the first argument must then be an
            // AnimatedVisibilityScope or the cast throws.
            default:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scope;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return ErrorBannerKt.b(this.code, this.message, animatedVisibilityScope, composer2, intValue2);
        }
    }
}
