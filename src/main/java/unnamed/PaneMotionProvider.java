/*
 * Maps an Integer to an Integer by passing the held motion data provider, the pane role and the
 * unboxed input to PaneMotionKt.a when variant is 0, or to PaneMotionKt.n otherwise.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.PaneMotionKt;
import androidx.compose.material3.adaptive.layout.PaneScaffoldMotionDataProvider;
import androidx.compose.material3.adaptive.layout.PaneScaffoldRole;

import kotlin.jvm.functions.Function1;

public final class PaneMotionProvider implements Function1 {
    // Selects which of the merged lambdas runs
    public final int variant;
    public final PaneScaffoldMotionDataProvider motionDataProvider;
    public final PaneScaffoldRole role;

    public PaneMotionProvider(PaneScaffoldMotionDataProvider paneScaffoldMotionDataProvider, PaneScaffoldRole paneScaffoldRole, int i) {
        this.variant = i;
        this.motionDataProvider = paneScaffoldMotionDataProvider;
        this.role = paneScaffoldRole;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        // Unboxed before the switch, so a null or non-Integer argument fails whichever variant is
        // set.
        int intValue = ((Integer) obj).intValue();
        switch (this.variant) {
            case 0:
                i = PaneMotionKt.a(this.motionDataProvider, this.role, intValue);
                break;
            default:
                i = PaneMotionKt.n(this.motionDataProvider, this.role, intValue);
                break;
        }
        // The int result is boxed because Function1 returns an Object.
        return Integer.valueOf(i);
    }
}
