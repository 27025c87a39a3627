/*
 * Turns one stored callback into a one-argument function whose target is fixed by kind when the
 * object is built. invoke casts its argument to the type the chosen target expects and passes it,
 * together with the stored callback, to a static method of a form-card, gesture, chart-decoration
 * or speech-UI class. Kinds 0 to 28 each pick their own target. Any other value, negative values
 * included, falls to the default target, which takes a String. The argument order changes per
 * target: some take the callback first, others take the value first.
 */
package unnamed;

import androidx.compose.foundation.GestureNodeKt;
import androidx.compose.ui.node.TraversableNode;

import com.patrykandpatrick.vico.multiplatform.cartesian.decoration.HorizontalBox;
import com.patrykandpatrick.vico.multiplatform.cartesian.decoration.HorizontalLine;
import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.FreetextFormSectionKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FocusedChartingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;
import de.daldaro.sdk.hospital.formai.HospitalFormAI;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class FormFunctionAdapter implements Function1 {
    /**
     * Selects the target in invoke; a non-null argument of another type than that target expects
     * fails at the cast with ClassCastException.
     */
    public final int kind;
    /**
     * Passed unchanged to every target, in first or second position depending on that target's
     * parameter order.
     */
    public final Function1 function;

    /**
     * The callback comes first and the kind second, the reverse of the field order.
     */
    public FormFunctionAdapter(Function1 function, int i) {
        this.kind = i;
        this.function = function;
    }

    /**
     * Example: with kind 2 the argument is cast to Double and passed with the callback to
     * FluidIntakeFormCardKt.p from the hospital package, while kind 8 sends the Double to the
     * class of the same name in the seniorcare package.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                return FixationFormCardKt.g(function1, (LocalDateTime) obj);
            case 1:
                // Same class name as in case 0 but from the seniorcare package, so it is fully
                // qualified.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt.g(function1, (LocalDateTime) obj);
            case 2:
                return FluidIntakeFormCardKt.p(function1, (Double) obj);
            case 3:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt.w((String) obj, function1);
            case 4:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt.s((String) obj, function1);
            case 5:
                return FluidIntakeFormCardKt.o((String) obj, function1);
            case 6:
                return FluidIntakeFormCardKt.k(function1, (LocalDateTime) obj);
            case 7:
                return FluidIntakeFormCardKt.v((String) obj, function1);
            case 8:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt.B(function1, (Double) obj);
            case 9:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt.v(function1, (LocalDateTime) obj);
            case 10:
                return FocusedChartingFormCardKt.j((String) obj, function1);
            case 11:
                return FocusedChartingFormCardKt.r((String) obj, function1);
            case 12:
                return FocusedChartingFormCardKt.h(function1, (Boolean) obj);
            case 13:
                return FocusedChartingFormCardKt.a((String) obj, function1);
            case 14:
                return FocusedChartingFormCardKt.p(function1, (Set) obj);
            case 15:
                return FocusedChartingFormCardKt.i(function1, (LocalDateTime) obj);
            case 16:
                return FocusedChartingFormCardKt.n((String) obj, function1);
            case 17:
                return FocusedChartingFormCardKt.f(function1, (Set) obj);
            case 18:
                return FocusedChartingFormCardKt.b((String) obj, function1);
            case 19:
                return FocusedChartingFormCardKt.y(function1, (Set) obj);
            case 20:
                return FormCardKt.u(function1, (UpdateUserState.UserVitalDependentMedicationForm) obj);
            case 21:
                // Fully qualified because the imported FormCardKt and UpdateUserState are the
                // seniorcare ones, and this kind uses the hospital classes.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardKt.w(function1, (de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserVitalDependentMedicationForm) obj);
            case 22:
                return FormCardKt.h(function1, (UpdateUserState.UserGroupOfferingForm) obj);
            case 23:
                return FreetextFormSectionKt.a((String) obj, function1);
            case 24:
                return GestureNodeKt.a(function1, (TraversableNode) obj);
            case 25:
                return GroupOfferingFormCardKt.k(function1, (UpdateUserState.UserCareReportForm) obj);
            case 26:
                return HorizontalBox.a(function1, (ExtraStore) obj);
            case 27:
                return HorizontalLine.a(function1, (ExtraStore) obj);
            case 28:
                return HospitalSpeechButtonUIKt.D(function1, (HospitalFormAI.HospitalFormIdentifier) obj);
            default:
                // Also reached for any kind above 28 or below 0.
                return HospitalSpeechResultsKt.h((String) obj, function1);
        }
    }
}
