/*
 * Wraps one Recomposer so that either of two static Recomposer calls can be passed as a
 * no-argument Kotlin function. The id chosen at construction decides which call invoke() makes,
 * and its result is returned.
 */
package unnamed;

import androidx.compose.runtime.Recomposer;

import kotlin.jvm.functions.Function0;

public final class RecomposerDispatcher implements Function0 {
    // Selects which wrapped lambda body invoke() runs.
    public final int lambdaId;
    public final Recomposer recomposer;

    public RecomposerDispatcher(Recomposer recomposer, int i) {
        this.lambdaId = i;
        this.recomposer = recomposer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 calls e. Any other id calls a, and both receive the same captured Recomposer.
        switch (this.lambdaId) {
            case 0:
                return Recomposer.e(this.recomposer);
            default:
                return Recomposer.a(this.recomposer);
        }
    }
}
