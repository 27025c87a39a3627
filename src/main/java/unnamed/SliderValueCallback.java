/*
 * Wraps a SliderState as a one-argument function that forwards its argument to one of three static
 * SliderKt functions by kind: kinds 0 and 1 pass it as a Float to H and K, and any other kind
 * passes it as an IntSize to Q.
 */
package unnamed;

import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class SliderValueCallback implements Function1 {
    public final int kind;
    public final SliderState sliderState;

    public SliderValueCallback(SliderState sliderState, int i) {
        this.kind = i;
        this.sliderState = sliderState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SliderKt.H(this.sliderState, (Float) obj);
            case 1:
                return SliderKt.K(this.sliderState, (Float) obj);
            default:
                return SliderKt.Q(this.sliderState, (IntSize) obj);
        }
    }
}
