/*
 * Binds one MutableIntState to an integer id and, when invoked, passes that state to the static
 * helper the id selects, returning the helper's result. Ids 0, 8 and 9 box a primitive int result
 * with Integer.valueOf so the Function0 can return it as an Object. The other ids return the
 * helper's object result unchanged. The state is passed as is, not copied, so the helper sees its
 * current value at call time.
 */
package unnamed;

import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.runtime.MutableIntState;

import de.daldaro.core.mobile.ui.FadingEdgeKt;
import de.daldaro.core.mobile.ui.button.ComposableSingletons$SegmentedCapsuleButtonKt;
import de.daldaro.core.mobile.ui.button.FloatingButtonMenuKt;
import de.daldaro.core.mobile.ui.components.ComposableSingletons$ScrollbarKt;
import de.daldaro.core.mobile.ui.components.pickers.DatePickerModalKt;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerKt;
import de.daldaro.core.mobile.ui.components.pickers.TimePickerModalKt;
import de.daldaro.core.mobile.ui.components.segmentedtabbar.ComposableSingletons$SegmentedControlKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiPaginationKt;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument supplier that closes over a single state holder and a fixed dispatch id.
 */
public final class IntStateGetter implements Function0 {
    public final int classId;
    /**
     * The same state object is handed to whichever helper classId picks, on every invoke.
     */
    public final MutableIntState state;

    public IntStateGetter(int classId, MutableIntState state) {
        this.classId = classId;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        MutableIntState mutableIntState = this.state;
        
        // Ids 0 to 10 each have their own case; 11 and any other value, negative ones included,
        // reach the default branch.
        switch (i) {
            case 0:
                // Boxed because this helper yields a primitive int, while invoke must return an
                // Object.
                return Integer.valueOf(ComposableSingletons$ScrollbarKt.e(mutableIntState));
            case 1:
                return ComposableSingletons$SegmentedCapsuleButtonKt.a(mutableIntState);
            case 2:
                return ComposableSingletons$SegmentedCapsuleButtonKt.k(mutableIntState);
            case 3:
                return ComposableSingletons$SegmentedControlKt.d(mutableIntState);
            case 4:
                return ComposableSingletons$SegmentedControlKt.c(mutableIntState);
            case 5:
                return DatePickerModalKt.f(mutableIntState);
            case 6:
                return DateTimePickerKt.i(mutableIntState);
            case 7:
                return FadingEdgeKt.g(mutableIntState);
            case 8:
                return Integer.valueOf(FloatingActionButtonMenuKt.s(mutableIntState));
            case 9:
                return Integer.valueOf(FloatingButtonMenuKt.f(mutableIntState));
            case 10:
                return SpeechUiPaginationKt.m(mutableIntState);
            default:
                // TimePickerModalKt.b is the fallback for every id without its own case.
                return TimePickerModalKt.b(mutableIntState);
        }
    }
}
