/*
 * Holds a FlowLayoutOverflowState and a three-argument function. When invoked with a Composer and
 * an Integer, it forwards all four values to one of twelve companion methods. The kind picks the
 * method: 0 to 2 go to ContextualFlowColumnOverflow, 3 to 5 to ContextualFlowRowOverflow, and 6 to
 * 8 to FlowColumnOverflow. Kinds 9, 10 and every other value go to FlowRowOverflow. State and
 * function are captured once and passed in the same order on every call.
 */
package unnamed;

import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DispatchingFunction2 implements Function2 {
    /**
     * Consecutive groups of three kinds share one companion type, and within a group each value
     * picks a different method. The default branch extends the last group, so 11, 12 or -1 all
     * behave like the third FlowRowOverflow case.
     */
    public final int kind;
    public final FlowLayoutOverflowState state;
    /**
     * Passed through untouched as the second helper argument; this class never invokes it.
     */
    public final Function3 function;

    public DispatchingFunction2(FlowLayoutOverflowState state, Function3 function, int i) {
        this.kind = i;
        this.state = state;
        this.function = function;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                ContextualFlowColumnOverflow.Companion firstContextualColumn = null;
                return firstContextualColumn.e(this.state, this.function, (Composer) first, ((Integer) second).intValue());
            case 1:
                ContextualFlowColumnOverflow.Companion secondContextualColumn = null;
                return secondContextualColumn.c(this.state, this.function, (Composer) first, ((Integer) second).intValue());
            case 2:
                ContextualFlowColumnOverflow.Companion thirdContextualColumn = null;
                return thirdContextualColumn.b(this.state, this.function, (Composer) first, ((Integer) second).intValue());
            case 3:
                ContextualFlowRowOverflow.Companion firstContextualRow = null;
                return firstContextualRow.f(this.state, this.function, (Composer) first, ((Integer) second).intValue());
            case 4:
                ContextualFlowRowOverflow.Companion secondContextualRow = null;
                return secondContextualRow.c(this.state, this.function, (Composer) first, ((Integer) second).intValue());
            case 5:
                ContextualFlowRowOverflow.Companion thirdContextualRow = null;
                return thirdContextualRow.d(this.state, this.function, (Composer) first, ((Integer) second).intValue());
            case 6:
                FlowColumnOverflow.Companion firstFlowColumn = null;
                return firstFlowColumn.b(this.state, this.function, (Composer) first, ((Integer) second).intValue());
            case 7:
                FlowColumnOverflow.Companion secondFlowColumn = null;
                return secondFlowColumn.a(this.state, this.function, (Composer) first, ((Integer) second).intValue());
            case 8:
                FlowColumnOverflow.Companion thirdFlowColumn = null;
                return thirdFlowColumn.c(this.state, this.function, (Composer) first, ((Integer) second).intValue());
            case 9:
                FlowRowOverflow.Companion firstFlowRow = null;
                return firstFlowRow.e(this.state, this.function, (Composer) first, ((Integer) second).intValue());
            case 10:
                FlowRowOverflow.Companion secondFlowRow = null;
                return secondFlowRow.c(this.state, this.function, (Composer) first, ((Integer) second).intValue());
            // Covers kind 11 and any value outside 0 through 10, for example -1.
            default:
                FlowRowOverflow.Companion thirdFlowRow = null;
                return thirdFlowRow.b(this.state, this.function, (Composer) first, ((Integer) second).intValue());
        }
    }
}
