/*
 * Routes a Compose Composer and a boxed Integer to one of thirty static singleton functions,
 * chosen by the variant number fixed at construction. Cases 0 to 5 go to the elevator defect card
 * and 6 and 7 to the elevator notice card. Cases 8 and 9 go to the flexible bottom sheet library,
 * and 10 and 11 to the sticky header. From 12 to 27 each pair calls the same-named function, first
 * in the seniorcare package and then in the hospital package, so even numbers pick seniorcare and
 * odd numbers pick hospital.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.skydoves.flexible.bottomsheet.material3.ComposableSingletons$FlexibleBottomSheetKt;
import com.skydoves.flexible.core.ComposableSingletons$FlexibleBottomSheetPopupKt;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ComposableSingletons$ElevatorDefectFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ComposableSingletons$ElevatorNoticeFormCardKt;
import de.daldaro.core.mobile.ui.components.listutils.ComposableSingletons$FloatingStickyHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardScaffoldKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsFormCardLambda implements Function2 {
    /**
     * Selects the branch in invoke; it is final, so an instance always dispatches to the same
     * target.
     */
    public final int variant;

    public ComposableSingletonsFormCardLambda(int variant) {
        this.variant = variant;
    }

    /**
     * Neither argument is unboxed here, and the Integer is handed on as is, so a null second
     * argument reaches the target function instead of failing in this method; an argument of the
     * wrong type still fails at the casts with ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        Integer changed = (Integer) changedObject;
        switch (this.variant) {
            case 0:
                return ComposableSingletons$ElevatorDefectFormCardKt.renderDefectTitle(composer, changed);
            case 1:
                return ComposableSingletons$ElevatorDefectFormCardKt.renderDefectIcon(composer, changed);
            case 2:
                return ComposableSingletons$ElevatorDefectFormCardKt.renderDefectLabel(composer, changed);
            case 3:
                return ComposableSingletons$ElevatorDefectFormCardKt.renderDefectDescription(composer, changed);
            case 4:
                return ComposableSingletons$ElevatorDefectFormCardKt.renderDefectContent(composer, changed);
            case 5:
                return ComposableSingletons$ElevatorDefectFormCardKt.renderDefectPreview(composer, changed);
            case 6:
                return ComposableSingletons$ElevatorNoticeFormCardKt.renderNoticeContent(composer, changed);
            case 7:
                return ComposableSingletons$ElevatorNoticeFormCardKt.renderNoticePreview(composer, changed);
            case 8:
                // Cases 8 and 9 leave the app packages and call a on the two flexible bottom sheet
                // singleton classes, with the same two arguments.
                return ComposableSingletons$FlexibleBottomSheetKt.a(composer, changed);
            case 9:
                return ComposableSingletons$FlexibleBottomSheetPopupKt.a(composer, changed);
            case 10:
                return ComposableSingletons$FloatingStickyHeaderKt.renderStickyHeader(composer, changed);
            case 11:
                return ComposableSingletons$FloatingStickyHeaderKt.renderStickyHeaderAlt(composer, changed);
            case 12:
                // Unqualified names resolve to the imported seniorcare package, and the fully
                // qualified name on the next case reaches the hospital class of the same name; for
                // example, variant 12 calls the seniorcare header and 13 the hospital one.
                return ComposableSingletons$FluidIntakeFormCardKt.renderFluidIntakeHeader(composer, changed);
            case 13:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt.renderFluidIntakeHeader(composer, changed);
            case 14:
                return ComposableSingletons$FluidIntakeFormCardKt.renderFluidIntakeProgress(composer, changed);
            case 15:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt.renderFluidIntakeProgress(composer, changed);
            case 16:
                return ComposableSingletons$FluidIntakeFormCardKt.renderFluidIntakeSurface(composer, changed);
            case 17:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt.renderFluidIntakeSurface(composer, changed);
            case 18:
                return ComposableSingletons$FluidIntakeFormCardKt.renderFluidIntakeEmpty(composer, changed);
            case 19:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt.renderFluidIntakeEmpty(composer, changed);
            case 20:
                return ComposableSingletons$FluidIntakeFormCardKt.renderFluidIntakeContent(composer, changed);
            case 21:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt.renderFluidIntakeContent(composer, changed);
            case 22:
                return ComposableSingletons$FluidIntakeFormCardKt.renderFluidIntakeSlider(composer, changed);
            case 23:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt.renderFluidIntakeSlider(composer, changed);
            case 24:
                // Cases 24 to 27 keep the same seniorcare-then-hospital pairing for the scaffold
                // header and body.
                return ComposableSingletons$FormCardScaffoldKt.renderScaffoldHeader(composer, changed);
            case 25:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardScaffoldKt.renderScaffoldHeader(composer, changed);
            case 26:
                return ComposableSingletons$FormCardScaffoldKt.renderScaffoldBody(composer, changed);
            case 27:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardScaffoldKt.renderScaffoldBody(composer, changed);
            case 28:
                return ComposableSingletons$FormCardTitleKt.renderFormCardTitle(composer, changed);
            // Catches 29 and every value outside 0 to 28, including negatives, so for example
            // variant 40 still calls the hospital renderFormCardTitle.
            default:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardTitleKt.renderFormCardTitle(composer, changed);
        }
    }
}
