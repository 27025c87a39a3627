/*
 * Captures a Function1 and a PatientUiData so that one of two PatientOverviewKt functions can run
 * later as a no-argument Function0. Selector 0 calls h; any other value calls k, both with the
 * function before the data.
 */
package unnamed;

import de.daldaro.core.mobile.ui.components.patient.PatientOverviewKt;
import de.daldaro.core.mobile.ui.components.patient.PatientUiData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PatientOverviewAction implements Function0 {

    public final Function1 function;
    public final PatientUiData data;
    public final int selector;

    public PatientOverviewAction(Function1 function, PatientUiData data, int selector) {
        this.function = function;
        this.data = data;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        switch (selector) {
            case 0:
                return PatientOverviewKt.h(function, data);
            case 1:
            default:
                return PatientOverviewKt.k(function, data);
        }
    }
}
