/*
 * One Function1 class that routes a single argument to one of thirty static functions used by the
 * measure form cards of two UI variants, hospital and seniorcare, plus two helpers from Ktor and
 * Material 3. The index given at construction picks the branch. invoke casts its argument to that
 * branch's parameter type and returns whatever the target returns. A caller must pass the argument
 * type its index expects, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.CompositionLocalAccessorScope;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDeviationContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotDoneContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotNeededContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardPostponementContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardRefusedContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardResidentAbsentContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureRemarkFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;

import io.ktor.util.collections.MapDelegatesKt;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class MeasureFormCardDispatcher2 implements Function1 {
    /**
     * Fixed at construction; it selects the branch in invoke on every call.
     */
    public final int index;

    public MeasureFormCardDispatcher2(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 1 pass a String to Ktor's MapDelegatesKt and a CompositionLocalAccessorScope
        // to MaterialTheme.
        switch (this.index) {
            case 0:
                return MapDelegatesKt.a((String) obj);
            case 1:
                return MaterialTheme.a((CompositionLocalAccessorScope) obj);
            case 2:
                // Cases 2 to 5 pair the seniorcare and hospital deviation and done content, each
                // taking its own variant's UserMeasureGroupForm; the two UpdateUserState types
                // share a simple name, so the hospital one is always written out in full.
                return MeasureFormCardDeviationContentKt.m((UpdateUserState.UserMeasureGroupForm) obj);
            case 3:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDeviationContentKt.a((de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserMeasureGroupForm) obj);
            case 4:
                return MeasureFormCardDoneContentKt.n((UpdateUserState.UserMeasureGroupForm) obj);
            case 5:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDoneContentKt.h((de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserMeasureGroupForm) obj);
            // Cases 6 to 20 go to the two header files, split by argument type: LocalDateTime and
            // the seniorcare MeasureAction go only to the seniorcare header, the hospital
            // MeasureAction only to the hospital header, and String goes to both.
            case 6:
                return MeasureFormCardHeaderKt.d((LocalDateTime) obj);
            case 7:
                return MeasureFormCardHeaderKt.k((MeasureAction) obj);
            case 8:
                return MeasureFormCardHeaderKt.D((String) obj);
            case 9:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.p((de.daldaro.core.shared.forms.hospital.logic.MeasureAction) obj);
            case 10:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.i((String) obj);
            case 11:
                return MeasureFormCardHeaderKt.r((LocalDateTime) obj);
            case 12:
                return MeasureFormCardHeaderKt.H((MeasureAction) obj);
            case 13:
                return MeasureFormCardHeaderKt.g((String) obj);
            case 14:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.A((de.daldaro.core.shared.forms.hospital.logic.MeasureAction) obj);
            case 15:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.d((de.daldaro.core.shared.forms.hospital.logic.MeasureAction) obj);
            case 16:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.e((String) obj);
            case 17:
                return MeasureFormCardHeaderKt.B((LocalDateTime) obj);
            case 18:
                return MeasureFormCardHeaderKt.y((MeasureAction) obj);
            case 19:
                return MeasureFormCardHeaderKt.z((String) obj);
            case 20:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.w((String) obj);
            // The imported MeasureFormCardKt is the hospital one, so case 21 is hospital and case
            // 22, written out in full, is seniorcare; passing one variant's state to the other's
            // case throws ClassCastException.
            case 21:
                return MeasureFormCardKt.j((de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState) obj);
            case 22:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardKt.h((UpdateUserState) obj);
            // Cases 23 to 28 cover the remaining outcome contents (not done, not needed,
            // postponement, refused, resident absent), all seniorcare except the hospital
            // postponement in case 26.
            case 23:
                return MeasureFormCardNotDoneContentKt.k((UpdateUserState.UserMeasureGroupForm) obj);
            case 24:
                return MeasureFormCardNotNeededContentKt.e((UpdateUserState.UserMeasureGroupForm) obj);
            case 25:
                return MeasureFormCardPostponementContentKt.o((UpdateUserState.UserMeasureGroupForm) obj);
            case 26:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardPostponementContentKt.g((de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserMeasureGroupForm) obj);
            case 27:
                return MeasureFormCardRefusedContentKt.e((UpdateUserState.UserMeasureGroupForm) obj);
            case 28:
                return MeasureFormCardResidentAbsentContentKt.f((UpdateUserState.UserMeasureGroupForm) obj);
            // Any other index, negative or above 28, ends here and expects a remark.
            default:
                return MeasureRemarkFormCardKt.h((UpdateUserState.UserMeasureGroupForm.UserMeasureRemark) obj);
        }
    }
}
