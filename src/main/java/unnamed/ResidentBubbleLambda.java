/*
 * Captures a Resident and one MutableState as a two-argument Kotlin function. When called with a
 * Composer and an Integer, it passes both to one of four ResidentBubbleKt preview functions picked
 * by variant. Every branch receives the same resident and state, so all four previews share that
 * one state holder.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident;

import kotlin.jvm.functions.Function2;

public final class ResidentBubbleLambda implements Function2 {
    // selects which target this lambda calls
    public final int variant;

    public final Resident resident;

    public final MutableState state;

    public ResidentBubbleLambda(Resident resident, MutableState state, int variant) {
        this.variant = variant;
        this.resident = resident;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // changed is unboxed before the switch, so a null value throws NullPointerException
        // whichever variant is set.
        int intValue = ((Integer) changed).intValue();
        switch (this.variant) {
            case 0:
                return ResidentBubbleKt.residentBubblePreviewColumn(this.resident, this.state, composer, intValue);
            case 1:
                return ResidentBubbleKt.residentBubblePreviewContent(this.resident, this.state, composer, intValue);
            case 2:
                return ResidentBubbleKt.residentBubblePreviewControls(this.resident, this.state, composer, intValue);
            // Variant 3, any higher value and any negative value all reach the buttons preview.
            default:
                return ResidentBubbleKt.residentBubblePreviewButtons(this.resident, this.state, composer, intValue);
        }
    }
}
