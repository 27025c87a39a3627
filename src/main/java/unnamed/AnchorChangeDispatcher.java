/*
 * Forwards anchor-change notifications from a swipeable sheet to one of two static handlers,
 * picked by the constructor that built the object. Each constructor stores the state, the two
 * function callbacks and a fixed mode. onAnchorsChanged passes all of these on with the value and
 * both maps, so the receiving helper sees the same state on every call.
 */
package unnamed;

import com.skydoves.flexible.core.AnchorChangeHandler;
import com.skydoves.flexible.core.FlexibleSheetState;
import com.skydoves.flexible.core.FlexibleSheetValue;
import com.skydoves.flexible.core.FlexibleSwipeableKt;
import com.skydoves.flexible.core.SwipeableV2Defaults;
import com.skydoves.flexible.core.SwipeableV2State;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnchorChangeDispatcher implements AnchorChangeHandler {
    public final Function2 action;
    public final Function1 callback;
    public final Object state;
    /**
     * 0 when built from a FlexibleSheetState and 1 when built from a SwipeableV2State;
     * onAnchorsChanged casts state back to the matching type.
     */
    public final int mode;

    public AnchorChangeDispatcher(FlexibleSheetState flexibleSheetState, Function2 function2, Function1 function1) {
        this.mode = 0;
        this.action = function2;
        this.callback = function1;
        this.state = flexibleSheetState;
    }

    public AnchorChangeDispatcher(SwipeableV2State swipeableState, Function2 function2, Function1 function1) {
        this.mode = 1;
        this.action = function2;
        this.state = swipeableState;
        this.callback = function1;
    }

    @Override
    public final void onAnchorsChanged(Object obj, Map map, Map map2) {
        switch (this.mode) {
            case 0:
                FlexibleSwipeableKt.a((FlexibleSheetState) this.state, this.action, this.callback, (FlexibleSheetValue) obj, map, map2);
                return;
            default:
                SwipeableV2Defaults.a(this.action, (SwipeableV2State) this.state, this.callback, obj, map, map2);
                return;
        }
    }
}
