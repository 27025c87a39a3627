/*
 * Binds a user form filter and a focus point into a one-argument function that filters a list of
 * forms, handing the work to one of two static methods on InspectionFormAI.
 */
package unnamed;

import de.daldaro.core.shared.forms.UserFormFilter;
import de.daldaro.core.shared.forms.inspection.InspectionFormAI;
import de.daldaro.modelinference.focuspoint.FocusPoint;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InspectionFormFilterFunction implements Function1 {
    // Selects which filter this instance applies.
    public final int variant;
    public final UserFormFilter userFormFilter;
    public final FocusPoint focusPoint;

    public InspectionFormFilterFunction(UserFormFilter userFormFilter, FocusPoint focusPoint, int i) {
        this.variant = i;
        this.userFormFilter = userFormFilter;
        this.focusPoint = focusPoint;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        FocusPoint focusPoint = this.focusPoint;
        UserFormFilter userFormFilter = this.userFormFilter;
        List availableForms = (List) obj;
        // Only variant 0 picks the root user filter, and every other value, not just 1, picks the
        // vehicle form filter. The argument must be a List or null, or the cast above throws
        // ClassCastException.
        switch (i) {
            case 0:
                return InspectionFormAI.applyRootUserFilter(userFormFilter, focusPoint, availableForms);
            default:
                return InspectionFormAI.applyVehicleFormFilter(userFormFilter, focusPoint, availableForms);
        }
    }
}
