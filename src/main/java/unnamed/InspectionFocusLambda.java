/*
 * Filters a list for a vehicle inspection use case around one FocusPoint, both captured at
 * construction. invoke() casts its argument to List and passes it, with the inspection and the
 * focus point, to InspectionFormAI.applyVehicleUseCaseFilter when kind is 0. For any other kind it
 * goes to applyNoteMatchFilter. The filter's result is returned unchanged.
 */
package unnamed;

import de.daldaro.core.shared.forms.inspection.InspectionFormAI;
import de.daldaro.modelinference.focuspoint.FocusPoint;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InspectionFocusLambda implements Function1
{
    // Selects which filter this instance applies.
    public final int kind;
    public final InspectionFormAI.State.UseCase.VehicleInspection inspection;
    public final FocusPoint focusPoint;

    public InspectionFocusLambda(final InspectionFormAI.State.UseCase.VehicleInspection inspection, final FocusPoint focusPoint, final int kind) {
        this.kind = kind;
        this.inspection = inspection;
        this.focusPoint = focusPoint;
    }
    
    @Override
    public final Object invoke(final Object list) {
        switch (this.kind) {
            case 0: {
                return InspectionFormAI.applyVehicleUseCaseFilter(this.inspection, this.focusPoint, (List)list);
            }
            default: {
                return InspectionFormAI.applyNoteMatchFilter(this.inspection, this.focusPoint, (List)list);
            }
        }
    }
}
