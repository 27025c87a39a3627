/*
 * One Function1 serves two Compose callbacks. Mode 0 passes two ints, a MutableObjectIntMap and a
 * NearestRangeKeyIndexMap, with each interval, to NearestRangeKeyIndexMap. Mode 1 passes rect
 * rulers, two ints and a placeable, with the placement scope, to RulerAlignmentKt. The Object
 * fields hold a different type in each mode, and each constructor fixes its own mode.
 */
package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RectRulers;

import kotlin.jvm.functions.Function1;

public final class RangeKeyLambda implements Function1 {
    public final int mode;
    /**
     * In mode 1 this and firstIndexInNearestRange hold the two ints passed with the rulers.
     */
    public final int end;
    public final int firstIndexInNearestRange;
    /**
     * Holds the MutableObjectIntMap in mode 0 and the RectRulers in mode 1.
     */
    public final Object firstKeyIndex;
    /**
     * Holds the NearestRangeKeyIndexMap in mode 0 and the Placeable in mode 1.
     */
    public final Object indexMap;

    public RangeKeyLambda(int i, int i2, MutableObjectIntMap mutableObjectIntMap, NearestRangeKeyIndexMap nearestRangeKeyIndexMap) {
        this.mode = 0;
        this.end = i;
        this.firstIndexInNearestRange = i2;
        this.firstKeyIndex = mutableObjectIntMap;
        this.indexMap = nearestRangeKeyIndexMap;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be an IntervalList.Interval in mode 0 and a Placeable.PlacementScope in mode 1,
        // or the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                return NearestRangeKeyIndexMap.a(this.end, this.firstIndexInNearestRange,
                        (MutableObjectIntMap) this.firstKeyIndex, (NearestRangeKeyIndexMap) this.indexMap,
                        (IntervalList.Interval) obj);
            default:
                return RulerAlignmentKt.f((RectRulers) this.firstKeyIndex,
                        this.end, this.firstIndexInNearestRange,
                        (Placeable) this.indexMap,
                        (Placeable.PlacementScope) obj);
        }
    }

    public RangeKeyLambda(RectRulers rectRulers, int i, int i2, Placeable placeable) {
        this.mode = 1;
        this.firstKeyIndex = rectRulers;
        this.end = i;
        this.firstIndexInNearestRange = i2;
        this.indexMap = placeable;
    }
}
