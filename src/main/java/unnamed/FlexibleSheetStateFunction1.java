/*
 * A one-argument function that captures a full set of flexible sheet settings and a state-change
 * callback, then builds a sheet result for each FlexibleSheetValue it receives.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

import com.skydoves.flexible.core.FlexibleSheetSize;
import com.skydoves.flexible.core.FlexibleSheetState;
import com.skydoves.flexible.core.FlexibleSheetValue;

import kotlin.jvm.functions.Function1;

public final class FlexibleSheetStateFunction1 implements Function1 {

    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final FlexibleSheetSize sizeMode;
    public final boolean allowNestedScroll;
    public final boolean fifthFlag;
    public final boolean sixthFlag;
    public final AnimationSpec animationSpec;
    public final Function1 onStateChange;

    /**
     * Parameters are stored unchanged and in the same order in which invoke later passes them on.
     */
    public FlexibleSheetStateFunction1(boolean firstFlag, boolean secondFlag, boolean thirdFlag, FlexibleSheetSize sizeMode, boolean allowNestedScroll, boolean fifthFlag, boolean sixthFlag, AnimationSpec animationSpec, Function1 onStateChange) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.sizeMode = sizeMode;
        this.allowNestedScroll = allowNestedScroll;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.animationSpec = animationSpec;
        this.onStateChange = onStateChange;
    }

    @Override
    public final Object invoke(Object object) {
        Function1 onStateChange = this.onStateChange;
        FlexibleSheetValue value = (FlexibleSheetValue) object;
        // The incoming sheet value goes ninth, between animationSpec and onStateChange, so the
        // captured fields must keep this exact order to match b's parameter list.
        return ((FlexibleSheetState.Companion) null).b(firstFlag, secondFlag, thirdFlag, sizeMode, allowNestedScroll, fifthFlag, sixthFlag, animationSpec, value, onStateChange);
    }
}
