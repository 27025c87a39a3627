/*
 * Binds an inspection output state and a set of selected ids to a one-argument callback. invoke
 * casts its argument to FormCardUIState and passes all three to HandsfreePendingModalKt.k when
 * mode is 0, or to HandsfreePendingModalKt.m otherwise, and returns that result.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateSet;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.FormCardUIState;
import de.daldaro.core.mobile.inspection.HandsfreePendingModalKt;
import de.daldaro.core.shared.forms.inspection.InspectionFormAI;

import kotlin.jvm.functions.Function1;

public final class HandsfreePendingCallback implements Function1 {
    public final int mode;
    public final InspectionFormAI.OutputState state;
    /**
     * Kept by reference, so each call sees the set's current contents.
     */
    public final SnapshotStateSet selectedIds;
    public HandsfreePendingCallback(InspectionFormAI.OutputState state, SnapshotStateSet selectedIds, int mode) {
        this.state = state;
        this.selectedIds = selectedIds;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object cardState) {
        switch (this.mode) {
            case 0:
                return HandsfreePendingModalKt.k(this.state, this.selectedIds, (FormCardUIState)cardState);
            default:
                return HandsfreePendingModalKt.m(this.state, this.selectedIds, (FormCardUIState)cardState);
        }
    }
}
