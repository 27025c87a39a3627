/*
 * Captures one object and two booleans, and when invoked forwards them together with its two
 * arguments to one of two calls chosen by caseIndex. Index 0 treats receiver as TextFieldColors
 * and the arguments as a Composer and an Integer. Any other index treats receiver as a
 * SwipeToDismissBoxState and the arguments as an IntSize and Constraints.
 */
package unnamed;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function2;

public final class DelegatingFunction2 implements Function2 {

    public DelegatingFunction2(int index, Object value, boolean enabledFlag, boolean secondFlag) {
        this.caseIndex = index;
        this.receiver = value;
        this.enabledFlag = enabledFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.caseIndex;
        boolean secondValue = this.secondFlag;
        boolean enabledValue = this.enabledFlag;
        Object state = this.receiver;
        switch (index) {
            case 0:
                return SearchBarDefaults.o((TextFieldColors) state, enabledValue, secondValue, (Composer) first, (Integer) second);
            // Every index other than 0 lands here, so a receiver or argument of the wrong type
            // shows up as a ClassCastException on these casts.
            default:
                return SwipeToDismissBoxKt.g((SwipeToDismissBoxState) state, enabledValue, secondValue, (IntSize) first, (Constraints) second);
        }
    }

    public final Object receiver;
    public final boolean enabledFlag;
    public final int caseIndex;
    public final boolean secondFlag;
}
