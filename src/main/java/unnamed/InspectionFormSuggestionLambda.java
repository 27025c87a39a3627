/*
 * Binds a UserFormFilter, a MobilityInspection and a FocusPoint, and on invoke passes all three
 * together with the given List to one InspectionFormAI filter method, returning its result. The
 * kind chosen at construction picks the method: 0 defect, 1 notice, 2 mobility form, 3 the
 * alternate vehicle form filter, 4 the plain vehicle form filter, 5 tire data axle, and any other
 * value the mileage filter.
 */
package unnamed;

import de.daldaro.core.shared.forms.UserFormFilter;
import de.daldaro.core.shared.forms.inspection.InspectionFormAI;
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier;
import de.daldaro.modelinference.focuspoint.FocusPoint;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InspectionFormSuggestionLambda implements Function1 {
    /**
     * Fixed per instance; note that 3 selects the alternate vehicle filter and 4 the plain one.
     */
    public final int kind;
    public final UserFormFilter filter;
    public final InspectionFormIdentifier.MobilityInspection inspection;
    public final FocusPoint focusPoint;

    public InspectionFormSuggestionLambda(UserFormFilter userFormFilter, InspectionFormIdentifier.MobilityInspection mobilityInspection, FocusPoint focusPoint, int i) {
        this.kind = i;
        this.filter = userFormFilter;
        this.inspection = mobilityInspection;
        this.focusPoint = focusPoint;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        FocusPoint focusPoint = this.focusPoint;
        InspectionFormIdentifier.MobilityInspection mobilityInspection = this.inspection;
        UserFormFilter userFormFilter = this.filter;
        // Unchecked cast; an argument that is not a List throws ClassCastException before any
        // filter runs.
        List list = (List) obj;
        switch (i) {
            case 0:
                return InspectionFormAI.applyDefectFilter(userFormFilter, mobilityInspection, focusPoint, list);
            case 1:
                return InspectionFormAI.applyNoticeFilter(userFormFilter, mobilityInspection, focusPoint, list);
            case 2:
                return InspectionFormAI.applyMobilityFormFilter(userFormFilter, mobilityInspection, focusPoint, list);
            case 3:
                return InspectionFormAI.applyVehicleFormFilterAlternate(userFormFilter, mobilityInspection, focusPoint, list);
            case 4:
                return InspectionFormAI.applyVehicleFormFilter(userFormFilter, mobilityInspection, focusPoint, list);
            case 5:
                return InspectionFormAI.applyTireDataAxleFilter(userFormFilter, mobilityInspection, focusPoint, list);
            // Taken for 6 and for every value outside 0 to 5.
            default:
                return InspectionFormAI.applyMileageFilter(userFormFilter, mobilityInspection, focusPoint, list);
        }
    }
}
