/*
 * Wraps a captured state and focus point as a one-argument Kotlin function. When called, it passes
 * its list argument to one of two ActionLogic filters, chosen by variant.
 */
package unnamed;

import de.daldaro.core.shared.forms.hospital.logic.ActionLogic;
import de.daldaro.modelinference.focuspoint.FocusPoint;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ActionLogicLambda implements Function1 {
    // selects which target this lambda calls
    public final int variant;

    public final ActionLogic.State state;

    public final FocusPoint focusPoint;

    public ActionLogicLambda(ActionLogic.State state, FocusPoint focusPoint, int variant) {
        this.variant = variant;
        this.state = state;
        this.focusPoint = focusPoint;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ActionLogic.filterSimpleIntentForms(this.state, this.focusPoint, (List) obj);
            default:
                // Any variant other than 0 lands here, not only 1. The argument is cast to List,
                // so a non-list value throws ClassCastException.
                return ActionLogic.filterAssessmentTriggerForms(this.state, this.focusPoint, (List) obj);
        }
    }
}
