/*
 * Captures all sheet configuration except the initial value, and calls the SheetState companion
 * factory once that value arrives as the single argument.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builds a bottom sheet state for a given initial {@link SheetValue}.
 */
public final class SheetStateInitializer implements Function1 {
    public final Function1 confirmValueChange;
    public final boolean skipHiddenState;
    /**
     * Passed as the first factory argument, ahead of both thresholds.
     */
    public final boolean skipPartiallyExpanded;
    public final Function0 velocityThreshold;
    public final Function0 positionalThreshold;

    public SheetStateInitializer(boolean skipPartiallyExpanded, Function0 positionalThreshold, Function0 velocityThreshold, Function1 confirmValueChange, boolean skipHiddenState) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.positionalThreshold = positionalThreshold;
        this.velocityThreshold = velocityThreshold;
        this.confirmValueChange = confirmValueChange;
        this.skipHiddenState = skipHiddenState;
    }

    @Override
    public final Object invoke(Object obj) {
        // skipHiddenState is passed last, after the value change callback, even though it is
        // captured alongside skipPartiallyExpanded.
        boolean bl = this.skipHiddenState;
        // The incoming argument must be a SheetValue, or the cast throws ClassCastException.
        return ((SheetState.Companion) null).b(this.skipPartiallyExpanded, this.positionalThreshold, this.velocityThreshold, (SheetValue) obj, this.confirmValueChange, bl);
    }
}
