/*
 * Wraps a sheet configuration call as a no-argument Kotlin function. The constructor captures a
 * SheetState and three FiniteAnimationSpecs. invoke passes them in fixed order to
 * BottomSheetScaffoldKt.m for selector 0, or to SheetDefaultsKt.b otherwise, and returns that
 * result.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

public final class SheetSpecFunction implements Function0 {

    public final int selector;
    public final SheetState sheetState;
    public final FiniteAnimationSpec openSpec;
    public final FiniteAnimationSpec closeSpec;
    public final FiniteAnimationSpec settleSpec;

    /**
     * The parameters come in the same order in which invoke forwards the fields, so swapping two
     * specs at a call site hands them to the target in swapped positions without any error.
     */
    public SheetSpecFunction(SheetState state, FiniteAnimationSpec openSpec, FiniteAnimationSpec closeSpec, FiniteAnimationSpec settleSpec, int selector) {
        this.selector = selector;
        this.sheetState = state;
        this.openSpec = openSpec;
        this.closeSpec = closeSpec;
        this.settleSpec = settleSpec;
    }

    @Override
    public final Object invoke() {
        FiniteAnimationSpec settleAnimation;
        FiniteAnimationSpec closeAnimation = this.closeSpec;
        FiniteAnimationSpec openAnimation = this.openSpec;
        switch (this.selector) {
            case 0:
                settleAnimation = this.settleSpec;
                return BottomSheetScaffoldKt.m(this.sheetState, openAnimation, closeAnimation, settleAnimation);
            // Every selector other than 0, negatives included, takes this branch with the same
            // four values.
            default:
                settleAnimation = this.settleSpec;
                return SheetDefaultsKt.b(this.sheetState, openAnimation, closeAnimation, settleAnimation);
        }
    }
}
