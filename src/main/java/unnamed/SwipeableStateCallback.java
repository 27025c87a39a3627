/*
 * Exposes values of a SwipeableV2State as a no-argument Function0, with the selector fixed at
 * construction choosing which static accessor invoke calls.
 */
package unnamed;

import com.skydoves.flexible.core.SwipeableV2State;

import kotlin.jvm.functions.Function0;

public final class SwipeableStateCallback implements Function0 {
    public final int classId;
    public final SwipeableV2State state;

    public SwipeableStateCallback(SwipeableV2State swipeableV2State, int i) {
        this.classId = i;
        this.state = swipeableV2State;
    }

    @Override
    public final Object invoke() {
        // Case 0 returns the accessor's result as it is; the other branches box a float, and any
        // selector outside 0 to 2 uses the default one.
        switch (this.classId) {
            case 0:
                return SwipeableV2State.e(this.state);
            case 1:
                return Float.valueOf(SwipeableV2State.d(this.state));
            case 2:
                return Float.valueOf(SwipeableV2State.c(this.state));
            default:
                return Float.valueOf(SwipeableV2State.a(this.state));
        }
    }
}
