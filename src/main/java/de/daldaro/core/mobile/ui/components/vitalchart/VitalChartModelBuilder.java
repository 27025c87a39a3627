/*
 * Feeds chart data into one of two builder callbacks. The list-based constructor sets variant 0,
 * which passes two lists and a count into the line series builder scope. The Double-based
 * constructor sets variant 1, which writes the count and two Doubles into a mutable extra store.
 * The constructor used fixes the variant, so the field types always match the casts in invoke.
 */
package de.daldaro.core.mobile.ui.components.vitalchart;

import com.patrykandpatrick.vico.multiplatform.cartesian.data.LineCartesianLayerModel;
import com.patrykandpatrick.vico.multiplatform.common.data.MutableExtraStore;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VitalChartModelBuilder implements Function1 {
    // 0 builds the series, 1 fills the extra store.
    public final int variant;
    /**
     * Holds a List under variant 0 and a Double under variant 1, and the same applies to second.
     */
    public final Object first;
    public final Object second;
    public final int count;

    public VitalChartModelBuilder(int count, Double first, Double second) {
        this.variant = 1;
        this.count = count;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        switch (this.variant) {
            case 0:
                return VitalChartKt$VitalChart$2$1.seriesBuilderLambda((List) this.first, (List) this.second, this.count, (LineCartesianLayerModel.BuilderScope) o);
            default:
                return VitalChartKt$VitalChart$2$1.extrasLambda(this.count, (Double) this.first, (Double) this.second, (MutableExtraStore) o);
        }
    }

    /**
     * The argument order differs from the other constructor: here the lists come first and the
     * count last, whereas the Double constructor takes the count first.
     */
    public VitalChartModelBuilder(List list, List list2, int i) {
        this.variant = 0;
        this.first = list;
        this.second = list2;
        this.count = i;
    }
}
