/*
 * Takes a List and passes it, together with the captured FocusPoint, to a focus-point matching
 * helper chosen by variant, returning that helper's result.
 */
package unnamed;

import de.daldaro.core.shared.forms.seniorcare.logic.FocusedChartingLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic;
import de.daldaro.modelinference.focuspoint.FocusPoint;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FocusPointListMapper implements Function1 {
    public final int variant;
    public final FocusPoint focusPoint;

    public FocusPointListMapper(FocusPoint focusPoint, int i) {
        this.variant = i;
        this.focusPoint = focusPoint;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        FocusPoint focusPoint = this.focusPoint;
        List list = (List) obj;
        // Variant 0 goes to FocusedChartingLogic, 1 to the seniorcare MeasureLogic and any other
        // value to the hospital MeasureLogic, which has the same method name; an argument that is
        // not a List makes the cast throw.
        switch (i) {
            case 0:
                return FocusedChartingLogic.setSingleFocusPointMatch(focusPoint, list);
            case 1:
                return MeasureLogic.mapFocusPointMatches(focusPoint, list);
            default:
                return de.daldaro.core.shared.forms.hospital.logic.MeasureLogic.mapFocusPointMatches(focusPoint, list);
        }
    }
}
