/*
 * Captures what is needed to place measured children later and runs it when given a
 * Placeable.PlacementScope. Each of the two constructors fixes selector and the meaning of the
 * other fields; invoke casts them back and passes them, with the scope, to the chosen policy's
 * placement call.
 */
package unnamed;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MeasurePolicyDispatcher implements Function1 {
    public final int selector;
    public final Object items;
    public final Object policy;
    public final int flags;
    public final Object extra;
    public final int changed;

    /**
     * Segmented-button form, selector 1: here extra is an ArrayList and changed is the last stored
     * int.
     */
    public MeasurePolicyDispatcher(ArrayList items, SegmentedButtonContentMeasurePolicy policy, int flags, ArrayList extra, int changed) {
        this.selector = 1;
        this.items = items;
        this.policy = policy;
        this.flags = flags;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Row form, selector 0: here extra is an int array, and both ints come before it in the
     * placement call.
     */
    public MeasurePolicyDispatcher(Placeable[] items, RowMeasurePolicy policy, int flags, int changed, int[] extra) {
        this.selector = 0;
        this.items = items;
        this.policy = policy;
        this.flags = flags;
        this.changed = changed;
        this.extra = extra;
    }

    // Places the measured children with the policy chosen by selector.
    @Override
    public final Object invoke(Object p1) {
        // Any selector other than 0 takes the segmented-button branch.
        switch (this.selector) {
            case 0:
                return RowMeasurePolicy.b((Placeable[]) this.items, (RowMeasurePolicy) this.policy, this.flags, this.changed, (int[]) this.extra, (Placeable.PlacementScope) p1);
            default:
                return SegmentedButtonContentMeasurePolicy.a((ArrayList) this.items, (SegmentedButtonContentMeasurePolicy) this.policy, this.flags, (ArrayList) this.extra, this.changed, (Placeable.PlacementScope) p1);
        }
    }
}
