/*
 * A placement callback for the hospital speech results layout. It captures a
 * SubcomposeMeasureScope, header and footer content, a slot index, constraints, a mutable int
 * state and item content. When called with a Placeable.PlacementScope, it passes all of them to
 * HospitalSpeechResultsKt.f.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SpeechResultsPlacementLambda implements Function1 {
    public final SubcomposeMeasureScope measureScope;
    public final Function2 headerContent;
    public final Function2 footerContent;
    public final int slotIndex;
    public final Constraints constraints;
    /**
     * Held by reference, so any writes the target makes through it are seen by the code that
     * created the state.
     */
    public final MutableIntState counterState;
    public final Function3 itemContent;

    /**
     * The parameter order differs from both the field order and the call in invoke. measureScope
     * and constraints come last here but first and fifth in the call, so call sites must follow
     * this list.
     */
    public SpeechResultsPlacementLambda(Function2 headerContent, Function2 footerContent, int slotIndex, MutableIntState counterState, Function3 itemContent, SubcomposeMeasureScope measureScope, Constraints constraints) {
        this.measureScope = measureScope;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.slotIndex = slotIndex;
        this.constraints = constraints;
        this.counterState = counterState;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object obj) {
        // The placement scope is the only argument; every other value comes from construction and
        // is the same on each call.
        return HospitalSpeechResultsKt.f(measureScope, headerContent, footerContent, slotIndex, constraints, counterState, itemContent, (Placeable.PlacementScope) obj);
    }
}
