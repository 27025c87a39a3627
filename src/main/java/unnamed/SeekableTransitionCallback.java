/*
 * Applies one of two static SeekableTransitionState functions to the captured transition state and
 * a Long argument. Mode 0 selects c, and any other value selects b.
 */
package unnamed;

import androidx.compose.animation.core.SeekableTransitionState;

import kotlin.jvm.functions.Function1;

public final class SeekableTransitionCallback implements Function1 {
    public final SeekableTransitionState transitionState;
    public final int mode;

    public SeekableTransitionCallback(SeekableTransitionState transitionState, int i) {
        this.mode = i;
        this.transitionState = transitionState;
    }

    @Override
    public final Object invoke(Object t) {
        int n = this.mode;
        SeekableTransitionState seekableTransitionState = this.transitionState;
        // The argument is cast to Long before the mode is checked, so a non-Long argument fails in
        // both modes. A null argument passes the cast.
        Long l = (Long) t;
        switch (n) {
            case 0:
                return SeekableTransitionState.c(seekableTransitionState, l);
            default:
                return SeekableTransitionState.b(seekableTransitionState, l);
        }
    }
}
