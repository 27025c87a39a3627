/*
 * Adapts one of two slide-offset calculations to a one-argument function. The stored density and
 * reverse flag are passed on together with the incoming Integer. The stored type picks which
 * calculation runs, and the result is boxed back into an Integer.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

import de.daldaro.core.mobile.ui.animation.EnterExitTransitionKt;

import kotlin.jvm.functions.Function1;

public final class EnterExitFunction implements Function1 {
    /**
     * 0 selects the enter offset; every other value selects the exit offset.
     */
    public final int type;
    public final Density density;
    public final boolean reverse;

    public EnterExitFunction(Density density, boolean reverse, int type) {
        this.type = type;
        this.density = density;
        this.reverse = reverse;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int type = this.type;
        boolean reverse = this.reverse;
        Density density = this.density;
        // The argument must be an Integer, because anything else fails this cast.
        int value = ((Integer) obj).intValue();
        switch (type) {
            case 0:
                return Integer.valueOf(EnterExitTransitionKt.enterSlideOffset(density, reverse, value));
            default:
                return Integer.valueOf(EnterExitTransitionKt.exitSlideOffset(density, reverse, value));
        }
    }
}
