/*
 * Stores the arguments of one of five composable calls and replays them when invoked with a
 * Composer and an Integer. Each constructor fixes its own label and files its arguments into
 * shared fields whose type depends on that label. invoke then casts the fields back in that
 * label's layout: 0 goes to GenericFormCardSectionKt, 1 to GrammarCorrectionButtonKt, 2 to
 * SectionKt, 3 to SwipeToDismissBoxKt, and any other value to DaldaroSwitchKt.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitchKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSectionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.GrammarCorrectionButtonKt;
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig;
import de.daldaro.sdk.hospital.ui.components.forms.SectionKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormCardComposable5 implements Function2 {
    public final int label;
    /**
     * Holds a String for labels 0 and 2, a Function0 for 1, a SwipeToDismissBoxState for 3 and a
     * Function1 for 4.
     */
    public final Object subject;
    public final Modifier modifier;
    /**
     * The three flags keep their constructor order but land at different argument positions for
     * each target; for label 4, firstFlag becomes the first argument of DaldaroSwitchKt.c.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * Typed only as Function. invoke casts it to Function2 for labels 0 and 4, Function0 for 1,
     * Function1 for 2 and Function3 for 3.
     */
    public final Function content;
    public final int changed;
    public final int defaults;
    /**
     * Holds an ImageVector for label 0, a Function0 for 1, a HospitalFormConfigGroup for 2, a
     * Function3 slot for 3 and a MutableInteractionSource for 4.
     */
    public final Object extra;

    /**
     * Sets label 3. The slot goes to extra and the second Function3 to content, matching the order
     * SwipeToDismissBoxKt.c receives them in invoke.
     */
    public FormCardComposable5(SwipeToDismissBoxState swipeToDismissBoxState, Function3 slot, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function3 content, int changed, int defaults) {
        this.label = 3;
        this.subject = swipeToDismissBoxState;
        this.extra = slot;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // If a label didn't match the types its constructor stored, these casts would throw
        // ClassCastException. Each constructor sets the label that matches its own layout, so
        // values created through them line up.
        switch (this.label) {
            case 0:
                return GenericFormCardSectionKt.e((String) this.subject, this.modifier, (ImageVector) this.extra, this.firstFlag, this.secondFlag, this.thirdFlag, (Function2) this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return GrammarCorrectionButtonKt.e((Function0) this.subject, (Function0) this.extra, (Function0) this.content, this.firstFlag, this.secondFlag, this.thirdFlag, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // For label 2 the arguments are put back in order: the config group from extra
                // comes first and the String from subject comes sixth.
                return SectionKt.f((InternalGenericHospitalFormConfig.HospitalFormConfigGroup) this.extra, this.firstFlag, this.secondFlag, (Function1) this.content, this.thirdFlag, (String) this.subject, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return SwipeToDismissBoxKt.c((SwipeToDismissBoxState) this.subject, (Function3) this.extra, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, (Function3) this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Among the constructors, only the label-4 one leads here.
                return DaldaroSwitchKt.c(this.firstFlag, (Function1) this.subject, this.modifier, (Function2) this.content, this.secondFlag, (MutableInteractionSource) this.extra, this.thirdFlag, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public FormCardComposable5(InternalGenericHospitalFormConfig.HospitalFormConfigGroup hospitalFormConfigGroup, boolean firstFlag, boolean secondFlag, Function1 function1, boolean thirdFlag, String str, Modifier modifier, int changed, int defaults) {
        this.label = 2;
        this.extra = hospitalFormConfigGroup;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.content = function1;
        this.thirdFlag = thirdFlag;
        this.subject = str;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public FormCardComposable5(String str, Modifier modifier, ImageVector imageVector, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function2 function2, int changed, int defaults) {
        this.label = 0;
        this.subject = str;
        this.modifier = modifier;
        this.extra = imageVector;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.content = function2;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets label 1. The three Function0 arguments go to subject, extra and content in that order,
     * and invoke passes them back in the same order.
     */
    public FormCardComposable5(Function0 firstAction, Function0 secondAction, Function0 thirdAction, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Modifier modifier, int changed, int defaults) {
        this.label = 1;
        this.subject = firstAction;
        this.extra = secondAction;
        this.content = thirdAction;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public FormCardComposable5(boolean firstFlag, Function1 function1, Modifier modifier, Function2 function2, boolean secondFlag, MutableInteractionSource mutableInteractionSource, boolean thirdFlag, int changed, int defaults) {
        this.label = 4;
        this.firstFlag = firstFlag;
        this.subject = function1;
        this.modifier = modifier;
        this.content = function2;
        this.secondFlag = secondFlag;
        this.extra = mutableInteractionSource;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        this.defaults = defaults;
    }
}
