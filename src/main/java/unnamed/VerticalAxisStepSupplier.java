/*
 * Holds six values and, on each invoke, passes them to DefaultVerticalAxisItemPlacer.Mode.Step.a
 * in constructor order, returning its result without caching it.
 */
package unnamed;

import com.patrykandpatrick.vico.multiplatform.cartesian.axis.DefaultVerticalAxisItemPlacer;

import kotlin.jvm.functions.Function0;

public final class VerticalAxisStepSupplier implements Function0 {
    public final float step;
    /**
     * Kept as a boxed Double, so a null given to the constructor reaches the call as null rather
     * than failing on unboxing.
     */
    public final Double boxedValue;
    public final double firstDouble;
    public final double secondDouble;
    public final float secondFloat;
    public final int intValue;

    public VerticalAxisStepSupplier(Double d, double d2, float f2, double d3, float f3, int i) {
        this.boxedValue = d;
        this.firstDouble = d2;
        this.step = f2;
        this.secondDouble = d3;
        this.secondFloat = f3;
        this.intValue = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float f = this.secondFloat;
        int i = this.intValue;
        return DefaultVerticalAxisItemPlacer.Mode.Step.a(this.boxedValue, this.firstDouble, this.step, this.secondDouble, f, i);
    }
}
