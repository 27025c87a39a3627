/*
 * Captures chart inputs (items, thresholds, bounds, a flag and two counts) plus a modifier. It
 * passes them, with a Composer and the unboxed Integer flags, to VitalChartKt.d when variant is 0,
 * or to VitalChartKt.c for any other value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.vitalchart.VitalChartKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class VitalChartLambda implements Function2 {
    public final int variant;
    public final List items;
    public final Modifier modifier;
    public final List thresholds;
    /**
     * The bounds are boxed Double values forwarded as they are, so a null given to the constructor
     * reaches VitalChartKt unchanged.
     */
    public final Double minValue;
    public final Double maxValue;
    public final boolean enabled;
    public final int colorIndex;
    public final int labelCount;

    public VitalChartLambda(List items, Modifier modifier, List thresholds, Double minValue, Double maxValue, boolean enabled, int colorIndex, int labelCount, int variant) {
        this.variant = variant;
        this.items = items;
        this.modifier = modifier;
        this.thresholds = thresholds;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.enabled = enabled;
        this.colorIndex = colorIndex;
        this.labelCount = labelCount;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                return VitalChartKt.d(this.items, this.modifier, this.thresholds, this.minValue, this.maxValue, this.enabled, this.colorIndex, this.labelCount, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return VitalChartKt.c(this.items, this.modifier, this.thresholds, this.minValue, this.maxValue, this.enabled, this.colorIndex, this.labelCount, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
