/*
 * Captures a list, a label and a selection callback. When invoked with a BoxScope, a Composer and
 * an int, it builds a time frame option list through one of two same-named modal modules chosen by
 * kind. Both targets receive the same arguments in the same order.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureTimeFrameModalKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MeasureTimeFrameContent implements Function3 {
    // 0 uses the senior care modal, otherwise the hospital modal
    public final int kind;
    public final List items;
    public final String label;
    public final Function1 onSelected;

    /**
     * The constructor takes label before items, while both targets in invoke take items first.
     * Keep that order when adding a branch.
     */
    public MeasureTimeFrameContent(int kind, String label, List items, Function1 onSelected) {
        this.kind = kind;
        this.items = items;
        this.label = label;
        this.onSelected = onSelected;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                return MeasureTimeFrameModalKt.buildTimeFrameOptionList(this.items, this.label, this.onSelected, (BoxScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureTimeFrameModalKt.invokeTimeFrameList(this.items, this.label, this.onSelected, (BoxScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
