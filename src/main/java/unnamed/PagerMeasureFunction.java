/*
 * Captures the context a pager measure pass needs. When invoked with an Integer index, it forwards
 * that context together with the index to one of two PagerMeasureKt functions, chosen by label: 0
 * calls b and any other value calls d. Both receive identical arguments in identical order.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;

public final class PagerMeasureFunction implements Function1 {
    public final int label;
    public final LazyLayoutMeasureScope scope;
    /**
     * constraints and offset are packed long values, passed through as they are and never unpacked
     * here.
     */
    public final long constraints;
    public final PagerLazyLayoutItemProvider itemProvider;
    public final long offset;
    public final Orientation orientation;
    public final Alignment.Horizontal horizontal;
    public final Alignment.Vertical vertical;
    public final boolean reverse;
    public final int count;
    /**
     * The same map instance goes to every call made by this object.
     */
    public final MutableIntObjectMap map;

    /**
     * label is the last constructor parameter but the first field.
     */
    public PagerMeasureFunction(LazyLayoutMeasureScope lazyLayoutMeasureScope, long constraints, PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider, long offset, Orientation orientation, Alignment.Horizontal horizontal, Alignment.Vertical vertical, boolean reverse, int count, MutableIntObjectMap mutableIntObjectMap, int label) {
        this.label = label;
        this.scope = lazyLayoutMeasureScope;
        this.constraints = constraints;
        this.itemProvider = pagerLazyLayoutItemProvider;
        this.offset = offset;
        this.orientation = orientation;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.reverse = reverse;
        this.count = count;
        this.map = mutableIntObjectMap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.label) {
            case 0:
                // obj must be a non-null Integer, because it is unboxed into the final index
                // argument.
                return PagerMeasureKt.b(this.scope, this.constraints, this.itemProvider, this.offset, this.orientation, this.horizontal, this.vertical, this.reverse, this.count, this.map, ((Integer) obj).intValue());
            default:
                return PagerMeasureKt.d(this.scope, this.constraints, this.itemProvider, this.offset, this.orientation, this.horizontal, this.vertical, this.reverse, this.count, this.map, ((Integer) obj).intValue());
        }
    }
}
