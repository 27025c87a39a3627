/*
 * Draw callback for a scrollbar that captures a colour and three State holders and forwards them
 * to ScrollbarKt, together with the DrawScope it receives. The constructor taking the colour first
 * sets variant 0 and draws through f. The one taking the states first sets variant 1 and draws
 * through i.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import de.daldaro.core.mobile.ui.components.ScrollbarKt;

import kotlin.jvm.functions.Function1;

public final class ScrollbarDrawLambda implements Function1 {
    public final int variant;
    public final long color;
    public final State scrollValue;
    public final State maxValue;
    public final State isVisible;

    public ScrollbarDrawLambda(long color, State scrollValue, State maxValue, State isVisible) {
        this.variant = 0;
        this.color = color;
        this.scrollValue = scrollValue;
        this.maxValue = maxValue;
        this.isVisible = isVisible;
    }

    @Override
    public final Object invoke(Object drawScope) {
        // Both branches read the same four fields in the same order, so only the stored variant
        // decides the drawing routine. A non-DrawScope argument throws ClassCastException.
        switch (this.variant) {
            case 0:
                long j = this.color;
                State state = this.scrollValue;
                State state2 = this.maxValue;
                State state3 = this.isVisible;
                return ScrollbarKt.f(j, state, state2, state3, (DrawScope) drawScope);
            default:
                long j2 = this.color;
                State state4 = this.scrollValue;
                State state5 = this.maxValue;
                State state6 = this.isVisible;
                return ScrollbarKt.i(j2, state4, state5, state6, (DrawScope) drawScope);
        }
    }

    public ScrollbarDrawLambda(State scrollValue, State maxValue, long color, State isVisible) {
        this.variant = 1;
        this.scrollValue = scrollValue;
        this.maxValue = maxValue;
        this.color = color;
        this.isVisible = isVisible;
    }
}
