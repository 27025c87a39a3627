/*
 * Captures card layout arguments so the Compose runtime can later invoke composable content with a
 * Composer and a change mask. kind picks the target: 0 calls the hospital fluid intake card, 1 the
 * senior care fluid intake card, and any other value calls the shimmer skeleton. That includes the
 * 2 set by the second constructor. Each branch passes the same five captured values in the same
 * order, followed by the composer and the mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.shimmer.ShimmerSkeletonKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt;

import kotlin.jvm.functions.Function2;

public final class FormCardComposable4 implements Function2 {
    public final float paddingStart;
    public final float paddingEnd;
    public final Modifier modifier;
    public final int itemCount;
    public final int maxLines;

    public final int kind;

    public FormCardComposable4(float paddingStart, float paddingEnd, Modifier modifier, int itemCount, int maxLines, int kind) {
        this.kind = kind;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.modifier = modifier;
        this.itemCount = itemCount;
        this.maxLines = maxLines;
    }

    /**
     * Takes its padding arguments in a different order from the first constructor but stores them
     * in the same fields, so invoke passes paddingStart before paddingEnd either way.
     */
    public FormCardComposable4(float paddingStart, Modifier modifier, float paddingEnd, int itemCount, int maxLines) {
        this.kind = 2;
        this.paddingStart = paddingStart;
        this.modifier = modifier;
        this.paddingEnd = paddingEnd;
        this.itemCount = itemCount;
        this.maxLines = maxLines;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) obj;
                // obj2 must be a boxed Integer; its unboxed value is passed through as the change
                // flags.
                int $changed = ((Integer) obj2).intValue();
                return FluidIntakeFormCardKt.u(this.paddingStart, this.paddingEnd, this.modifier, this.itemCount, this.maxLines, $composer, $changed);
            case 1:
                Composer $composer2 = (Composer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt.e(this.paddingStart, this.paddingEnd, this.modifier, this.itemCount, this.maxLines, $composer2, $changed2);
            default:
                Composer $composer3 = (Composer) obj;
                int $changed3 = ((Integer) obj2).intValue();
                return ShimmerSkeletonKt.b(this.paddingStart, this.paddingEnd, this.modifier, this.itemCount, this.maxLines, $composer3, $changed3);
        }
    }
}
