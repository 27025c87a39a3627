/*
 * Combines a captured Function1 and Function0 into a one-argument lambda and forwards both, with
 * the argument, to one of three handlers chosen by index. Indexes 0 and 1 take a String and call
 * the regular or the vehicle defect form content. Any other index treats the argument as a
 * CacheDrawScope for a floating action button drawing function.
 */
package unnamed;

import androidx.compose.material3.ToggleFloatingActionButtonDefaults;
import androidx.compose.ui.draw.CacheDrawScope;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.RegularMobilityDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.TMPVehicleDefectFormContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MobilityDefectFormLambda implements Function1 {
    public final int lambdaIndex;
    public final Function1 onChange;
    public final Function0 onDismiss;

    public MobilityDefectFormLambda(Function1 onChange, Function0 onDismiss, int i) {
        this.lambdaIndex = i;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast according to the index, so a value of the wrong type for the branch
        // throws ClassCastException.
        switch (this.lambdaIndex) {
            case 0:
                return RegularMobilityDefectFormContentKt.e(this.onChange, this.onDismiss, (String) obj);
            case 1:
                return TMPVehicleDefectFormContentKt.o(this.onChange, this.onDismiss, (String) obj);
            default:
                return ToggleFloatingActionButtonDefaults.g(this.onChange, this.onDismiss, (CacheDrawScope) obj);
        }
    }
}
