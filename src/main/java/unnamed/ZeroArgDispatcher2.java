/*
 * Merges twelve no-argument callbacks into one Function0: each instance holds a Function1 and a
 * boolean and, when invoked, hands both to one static function chosen by the index. Indexes 0 to
 * 10 are listed explicitly; 11 and any other value go to SectionKt.
 */
package unnamed;

import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.MenuKt;

import de.daldaro.core.mobile.forms.inspection.ui.OpenHandsfreeItemsButtonKt;
import de.daldaro.core.mobile.forms.inspection.ui.addForm.AddFormButtonKt;
import de.daldaro.core.mobile.ui.areaselector.views.AreaListItemKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingOfferingKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingParticipantKt;
import de.daldaro.core.mobile.ui.speechui.views.LabeledCheckBoxKt;
import de.daldaro.sdk.hospital.ui.components.forms.SectionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ZeroArgDispatcher2 implements Function0 {
    public final int index;
    public final Function1 function;
    public final boolean flag;

    /**
     * Argument order is index, flag, function, unlike the field order; swapping flag and function
     * fails to compile, but a wrong index silently calls another target.
     */
    public ZeroArgDispatcher2(int index, boolean flag, Function1 function) {
        this.index = index;
        this.function = function;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        boolean flag = this.flag;
        Function1 function = this.function;
        // The flag is the value captured at construction, so a later change in the caller is not
        // seen by this instance.
        switch (index) {
            case 0:
                return AddFormButtonKt.j(function, flag);
            case 1:
                return AreaListItemKt.b(function, flag);
            case 2:
                return CheckboxKt.h(function, flag);
            case 3:
                return CheckboxKt.d(function, flag);
            case 4:
                return GroupOfferingOfferingKt.e(function, flag);
            case 5:
                return GroupOfferingParticipantKt.q(function, flag);
            case 6:
                return LabeledCheckBoxKt.b(function, flag);
            case 7:
                return ListItemKt.s(function, flag);
            case 8:
                return ListItemKt.g(function, flag);
            case 9:
                return MenuKt.v(function, flag);
            case 10:
                return OpenHandsfreeItemsButtonKt.g(function, flag);
            // Any index outside 0 to 10, negative values included, lands here.
            default:
                return SectionKt.l(function, flag);
        }
    }
}
