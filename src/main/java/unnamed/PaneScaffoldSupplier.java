/*
 * Defers a call on a ThreePaneScaffoldState until it is invoked as a Function0. Kind 0 calls
 * ListDetailPaneScaffoldKt.a, 1 calls SupportingPaneScaffoldKt.a, and any other value calls
 * ThreePaneScaffoldKt.i. Each receives the stored state and its result is returned unchanged.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.SupportingPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldState;

import kotlin.jvm.functions.Function0;

public final class PaneScaffoldSupplier implements Function0 {

    public final int kind;
    public final ThreePaneScaffoldState state;

    public PaneScaffoldSupplier(ThreePaneScaffoldState threePaneScaffoldState, int kind) {
        this.kind = kind;
        this.state = threePaneScaffoldState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ListDetailPaneScaffoldKt.a(this.state);
            case 1:
                return SupportingPaneScaffoldKt.a(this.state);
            default:
                return ThreePaneScaffoldKt.i(this.state);
        }
    }
}
