/*
 * Single-argument function over a stored Set. On its default branch it reports, as a boxed
 * Boolean, whether the set contains the given SitzungPlanwertModus.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.SitzungPlanwertModus;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class SetContainsFunction implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int lambdaId;
    public final Set set;

    public SetContainsFunction(Set set, int lambdaId) {
        this.lambdaId = lambdaId;
        this.set = set;
    }

    @Override
    public final Object invoke(Object instance) {
        switch (this.lambdaId) {
            case 0:
                // library case: androidx.compose.ui.tooling.animation (AnimationSearch)
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                // library case: de.daldaro.core.shared.forms (FormMatching)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
				// Ids 2 and above reach this branch; the argument must be a SitzungPlanwertModus
				// or null, otherwise the cast throws.
				SitzungPlanwertModus modus = (SitzungPlanwertModus) instance;
				Set set2 = this.set;
                // The result is boxed because Function1 returns Object.
                return Boolean.valueOf(set2.contains(modus));
        }
    }
}
