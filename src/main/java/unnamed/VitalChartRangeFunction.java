/*
 * A one-argument function that holds a minimum and a maximum value. Given an ExtraStore, it
 * returns the result of VitalChartKt.j for kind 0, or VitalChartKt.g for any other kind, each
 * called with both bounds and the store.
 */
package unnamed;

import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore;

import de.daldaro.core.mobile.ui.components.vitalchart.VitalChartKt;

import kotlin.jvm.functions.Function1;

public final class VitalChartRangeFunction implements Function1 {
    public final int kind;
    public final double minValue;
    public final double maxValue;

    public VitalChartRangeFunction(double minValue, double maxValue, int kind) {
        this.kind = kind;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Both targets get min first; an argument that is not an ExtraStore fails the
                // cast.
                return VitalChartKt.j(this.minValue, this.maxValue, (ExtraStore) obj);
            default:
                return VitalChartKt.g(this.minValue, this.maxValue, (ExtraStore) obj);
        }
    }
}
