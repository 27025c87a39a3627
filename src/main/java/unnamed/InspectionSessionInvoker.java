/*
 * Holds a callback and a FormCardUIState.Elevator. When invoked with no arguments, it passes both
 * to InspectionFormSessionViewKt, calling c for code 0 and a for any other code.
 */
package unnamed;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormSessionViewKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.FormCardUIState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InspectionSessionInvoker
    implements Function0
{

    public InspectionSessionInvoker(Function1 obj, FormCardUIState.Elevator bitElevator, int i)
    {
        kind=i;
        callback=obj;
        elevator=bitElevator;
    }

    @Override
    public final Object invoke()
    {
        // Only 0 is treated specially; every other code, including negative ones, reaches a.
        switch(kind)
        {
        case 0:
            return InspectionFormSessionViewKt.c((Function1)callback, (FormCardUIState.Elevator)elevator);

        default:
            return InspectionFormSessionViewKt.a((Function1)callback, (FormCardUIState.Elevator)elevator);
        }
    }

    public final int kind;
    public final Function1 callback;
    public final FormCardUIState.Elevator elevator;
}
