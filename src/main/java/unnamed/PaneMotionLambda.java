/*
 * Adapts PaneMotionKt functions to a Function1 that takes and returns a boxed Integer. The stored
 * provider and the unboxed input go to the function chosen by variant: 0 to 4 map to i, m, b, g
 * and j, and any other value to c.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.PaneMotionKt;
import androidx.compose.material3.adaptive.layout.PaneScaffoldMotionDataProvider;

import kotlin.jvm.functions.Function1;

public final class PaneMotionLambda implements Function1 {
    public final int variant;
    public final PaneScaffoldMotionDataProvider provider;

    public PaneMotionLambda(PaneScaffoldMotionDataProvider paneScaffoldMotionDataProvider, int variant) {
        this.variant = variant;
        this.provider = paneScaffoldMotionDataProvider;
    }

    @Override
    public final Object invoke(Object value) {
        int i;
        switch (this.variant) {
            case 0:
                // A null or non-Integer argument fails here before any PaneMotionKt function runs.
                i = PaneMotionKt.i(this.provider, ((Integer) value).intValue());
                break;
            case 1:
                i = PaneMotionKt.m(this.provider, ((Integer) value).intValue());
                break;
            case 2:
                i = PaneMotionKt.b(this.provider, ((Integer) value).intValue());
                break;
            case 3:
                i = PaneMotionKt.g(this.provider, ((Integer) value).intValue());
                break;
            case 4:
                i = PaneMotionKt.j(this.provider, ((Integer) value).intValue());
                break;
            default:
                i = PaneMotionKt.c(this.provider, ((Integer) value).intValue());
                break;
        }
        // The int result is boxed because Function1 returns Object.
        return Integer.valueOf(i);
    }
}
