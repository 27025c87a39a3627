/*
 * Captures a list and forwards it, with the Composer and integer flag that invoke receives, to one
 * of seven composable functions chosen by kind. Kinds 0 to 5 each have a branch, and every other
 * value takes the default branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.auth.userselector.UserSelectorContentKt;
import de.daldaro.core.mobile.ui.areaselector.AreaSelectionModalContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BloodPressureFormCardKt;
import de.daldaro.core.mobile.ui.syncmodal.components.OutgoingRowKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListComposeDispatcher implements Function2 {
    // Selects which composable receives the list.
    public final int kind;
    /**
     * Passed unchanged to every target. The field keeps the caller's list object itself, so
     * changes its owner makes to the list are seen by the next invoke.
     */
    public final List configs;

    public ListComposeDispatcher(List configs, int kind) {
        this.kind = kind;
        this.configs = configs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the switch, so a wrong argument type fails for every kind.
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                return AreaSelectionModalContentKt.f(configs, composer, intValue);
            case 1:
                // Kinds 1 and 2 call files with the same simple name in two packages. The second
                // is written fully qualified because only one of them can be imported.
                return BloodPressureFormCardKt.h(configs, composer, intValue);
            case 2:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodPressureFormCardKt.e(configs, composer,
                        intValue);
            case 3:
                return OutgoingRowKt.k(configs, composer, intValue);
            case 4:
                return OutgoingRowKt.p(configs, composer, intValue);
            case 5:
                return UserSelectorContentKt.i(configs, composer, intValue);
            default:
                return VivendiPainFormCardContentKt.B(configs, composer, intValue);
        }
    }
}
