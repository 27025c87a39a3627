/*
 * Holds one shared MutableState and a fixed id, and on each invoke forwards that state plus the
 * two call arguments to the single target function the id selects. Most branches read the
 * arguments as a Composer and an int. Two branches read them as a pair of IntRect values for
 * AndroidMenu_androidKt. Ids 0 to 28 each have their own target, and any other id goes to the
 * default branch, giving thirty branches in all. Several targets share simple class names across
 * two packages: the imported seniorcare classes and the fully qualified hospital ones.
 */
package unnamed;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntRect;

import de.daldaro.core.mobile.ui.button.ButtonPreviewsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl.AdlGGFormCardKt;

import kotlin.jvm.functions.Function2;

public final class ComposableFormLambda implements Function2 {
    /**
     * Fixed at construction, and the only thing that decides the branch. Any value outside 0 to
     * 28, including a negative one, selects the default target.
     */
    public final int $id;
    /**
     * Passed unchanged as the first argument to every target. This object never reads or writes
     * the state's value itself.
     */
    public final MutableState $onlineRating;

    /**
     * The state comes first and the id second here, while the fields are assigned in the opposite
     * order, so callers must follow this parameter order.
     */
    public ComposableFormLambda(MutableState state, int id) {
        this.$id = id;
        this.$onlineRating = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.$id;
        MutableState mutableState = this.$onlineRating;
        // The casts follow the branch, not the arguments. A Composer branch given any other p1
        // throws ClassCastException, and a null p2 throws NullPointerException when it is unboxed
        // with intValue.
        switch (i) {
            case 0:
                return AdlGGFormCardKt.onlineCheckboxContent$lambda$9(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return AdlGGFormCardKt.fillingCheckboxContent$lambda$6(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                // Branches 2 and 3 read both arguments as IntRect, named here as anchor and menu
                // bounds. They return whatever the AndroidMenu_androidKt call returns, with the
                // shared state passed first.
                IntRect anchorBounds = (IntRect) p1;
                IntRect menuBounds = (IntRect) p2;
                return AndroidMenu_androidKt.a(mutableState, anchorBounds, menuBounds);
            case 3:
                IntRect anchorBounds2 = (IntRect) p1;
                IntRect menuBounds2 = (IntRect) p2;
                return AndroidMenu_androidKt.e(mutableState, anchorBounds2, menuBounds2);
            case 4:
                return AssessmentFormCardKt.previewInputToggle$lambda$18(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                // Fully qualified because the imported AssessmentFormCardKt is the seniorcare one.
                // This target lives in the hospital package's class of the same name, as does case
                // 9.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt.fillingCheckboxContent$lambda$9(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 6:
                return AssessmentFormCardKt.previewFillingCheckbox$lambda$16(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 7:
                return AssessmentFormCardKt.previewControlsRow$lambda$11(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 8:
                return AssessmentFormCardKt.outlinedTextPreviewControl$lambda$12(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 9:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt.fillingPreviewRowContent$lambda$1(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 10:
                return ButtonPreviewsKt.loadPositionOptionContent$lambda$7(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 11:
                return ButtonPreviewsKt.loadPositionOptionsContent$lambda$5(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 12:
                return ButtonPreviewsKt.loadingCheckboxContent$lambda$9(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 13:
                return ButtonPreviewsKt.disabledCheckboxContent$lambda$14(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 14:
                return CareReportFormCardKt.renderPreviewSlot$lambda$20(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 15:
                return CareReportFormCardKt.renderPreviewSlot$lambda$22(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 16:
                return CareReportFormCardKt.renderPreviewSlot$lambda$27(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 17:
                return CareReportFormCardKt.PreviewCheckBoxRow$lambda$44(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 18:
                return CareReportFormCardKt.renderPreviewSlot$lambda$33(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 19:
                return CareReportFormCardKt.PreviewStateSection$lambda$49(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 20:
                return CareReportFormCardKt.renderPreviewSlot$lambda$35(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 21:
                return CareReportFormCardKt.renderPreviewCheckSlot$lambda$38(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 22:
                return CareReportFormCardKt.renderPreviewSlot$lambda$40(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 23:
                return CareReportFormCardKt.renderCategoryPreviewSlot$lambda$54(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 24:
                return CareReportFormCardKt.CareReportFormCardCategoryPreviewBody$lambda$56(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 25:
                return CareReportFormCardKt.invokeCategoryPreview$lambda$55(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 26:
                return CareReportFormCardKt.renderCategoryPreviewSlot$lambda$60(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 27:
                // Cases 27 and 28 and the default go to the hospital CareReportFormCardKt, not the
                // imported seniorcare class used by cases 14 to 26.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.renderSelectionModeRow$lambda$4(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 28:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.renderCategoryEditorRow$lambda$3(mutableState, (Composer) p1, ((Integer) p2).intValue());
            default:
                // Catches every id not listed above, so no id leaves invoke without a target.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.renderRemovableRow$lambda$21(mutableState, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
