/*
 * Binds a user form filter, an industry service inspection and a focus point so that a list passed
 * in later can be handed to InspectionFormAI together with them. The variant chosen at
 * construction decides which of two InspectionFormAI methods runs, and that method's result is
 * returned unchanged.
 */
package unnamed;

import de.daldaro.core.shared.forms.UserFormFilter;
import de.daldaro.core.shared.forms.inspection.InspectionFormAI;
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier;
import de.daldaro.modelinference.focuspoint.FocusPoint;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InspectionFormAiInvoker implements Function1 {

    public final int variant;
    public final UserFormFilter filter;
    public final InspectionFormIdentifier.IndustryServiceInspection inspection;
    public final FocusPoint focusPoint;

    public InspectionFormAiInvoker(UserFormFilter userFormFilter, InspectionFormIdentifier.IndustryServiceInspection industryServiceInspection, FocusPoint focusPoint, int i) {
        this.variant = i;
        this.filter = userFormFilter;
        this.inspection = industryServiceInspection;
        this.focusPoint = focusPoint;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only variant 0 reaches h; every other value, for example 1 or -1, reaches a.
        switch (this.variant) {
            case 0:
                // The argument is cast to a raw List, so a non-list value throws
                // ClassCastException while the element type goes unchecked here.
                return InspectionFormAI.h(this.filter, this.inspection, this.focusPoint, (List) obj);
            default:
                return InspectionFormAI.a(this.filter, this.inspection, this.focusPoint, (List) obj);
        }
    }
}
