/*
 * Wraps one of four calls on a ThreePaneScaffoldValue as a no-argument Function0, picked by the
 * variant fixed at construction.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.SupportingPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue;

import kotlin.jvm.functions.Function0;

public final class PaneScaffoldAction implements Function0 {

    public final int variant;

    public final ThreePaneScaffoldValue value;

    public PaneScaffoldAction(ThreePaneScaffoldValue threePaneScaffoldValue, int variant) {
        this.variant = variant;
        this.value = threePaneScaffoldValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 and 1 call the list-detail and supporting scaffold helpers; 2 and any other value call
        // the two helpers on ThreePaneScaffoldValue itself.
        switch (this.variant) {
            case 0:
                return ListDetailPaneScaffoldKt.c(this.value);
            case 1:
                return SupportingPaneScaffoldKt.b(this.value);
            case 2:
                return ThreePaneScaffoldValue.b(this.value);
            default:
                return ThreePaneScaffoldValue.a(this.value);
        }
    }
}
