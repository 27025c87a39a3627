/*
 * Binds a device inspection use case and a focus point so a list can be handed to InspectionFormAI
 * later through a Function1. Variant 0 applies the list's focus point items, and any other value
 * merges them. The argument is cast to a raw List, so the element types are not checked here.
 */
package unnamed;

import de.daldaro.core.shared.forms.inspection.InspectionFormAI;
import de.daldaro.modelinference.focuspoint.FocusPoint;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InspectionFormLambda implements Function1 {
    // Selects which InspectionFormAI target is invoked.
    public final int variant;
    public final InspectionFormAI.State.UseCase.DeviceInspection deviceInspection;
    public final FocusPoint focusPoint;

    public InspectionFormLambda(InspectionFormAI.State.UseCase.DeviceInspection deviceInspection, FocusPoint focusPoint, int variant) {
        this.variant = variant;
        this.deviceInspection = deviceInspection;
        this.focusPoint = focusPoint;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return InspectionFormAI.applyFocusPointItems(this.deviceInspection, this.focusPoint, (List) obj);
            default:
                return InspectionFormAI.mergeFocusPointItems(this.deviceInspection, this.focusPoint, (List) obj);
        }
    }
}
