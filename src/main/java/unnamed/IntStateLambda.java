/*
 * Two-argument lambda carrying one MutableIntState. Code 0 forwards it with the Composer and
 * Integer to the segmented-control function f, code 1 to FadingEdgeKt.a, and any other code to
 * SpeechUiPaginationKt.o.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import de.daldaro.core.mobile.ui.FadingEdgeKt;
import de.daldaro.core.mobile.ui.components.segmentedtabbar.ComposableSingletons$SegmentedControlKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiPaginationKt;

import kotlin.jvm.functions.Function2;

public final class IntStateLambda implements Function2 {

   public final int index;
   public final MutableIntState state;

    public IntStateLambda(int index, MutableIntState state) {
        this.index = index;
        this.state=state;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        switch(this.index) {
            case 0:
                return ComposableSingletons$SegmentedControlKt.f(this.state,(Composer) composer, (Integer)integer);
            case 1:
                return FadingEdgeKt.a(this.state,(Composer) composer, (Integer)integer);

            // Every code other than 0 and 1, including negatives, ends here.
            default:
                return SpeechUiPaginationKt.o(this.state,(Composer) composer, (Integer)integer);
        }
    }
}
