/*
 * Puts thirty preview or icon composables behind one Function2 that takes a Composer and an int,
 * so one class can serve as the restart lambda for any of them. The variant picks the target. The
 * stored changed int goes first, followed by the Composer and the int passed to invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataPlaceholderKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesContentKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ToggleableRowPreviewKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.UnmatchedMeasureButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.UnmatchedMeasureSelectionModalKt;
import de.daldaro.core.mobile.ui.voizeicons.TireKt;
import de.daldaro.core.mobile.ui.voizeicons.ToiletKt;
import de.daldaro.core.mobile.ui.voizeicons.ToiletPaperKt;
import de.daldaro.core.mobile.ui.voizeicons.TourenKt;
import de.daldaro.core.mobile.ui.voizeicons.TrashKt;
import de.daldaro.core.mobile.ui.voizeicons.TwilightKt;
import de.daldaro.core.mobile.ui.voizeicons.UndoKt;

import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.UploadErrorDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TypingIndicatorKt;

import kotlin.jvm.functions.Function2;

public final class IconComposableRouter implements Function2 {
    // Selects which composable is invoked.
    public final int variant;
    /**
     * Forwarded unchanged as the first argument to every target; the int given to invoke is passed
     * separately as the last argument.
     */
    public final int changed;

    /**
     * Arguments arrive as (changed, variant): the first int is stored as changed and the second
     * selects the target. For example, new IconComposableRouter(0, 3) routes to
     * TireKt.invokeTirePreview with changed set to 0.
     */
    public IconComposableRouter(int i, int i2) {
        this.variant = i2;
        this.changed = i;
    }

    /**
     * Every case casts obj to Composer and unboxes obj2, so a null obj2 throws
     * NullPointerException. The result is the target's return value.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Cases 0 to 2 target the tire data placeholder and tire form field previews; case
                // 3 targets the tire icon.
                return TireDataPlaceholderKt.invokePreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return TireFormFieldsKt.previewTireFormFields(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return TireFormFieldsKt.previewTireFormFieldsAlternate(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return TireKt.invokeTirePreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                // Cases 4 to 7 all call ToggleableRowPreviewKt, each through a different preview
                // method.
                return ToggleableRowPreviewKt.previewNoExtraActionContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ToggleableRowPreviewKt.previewLoadingContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ToggleableRowPreviewKt.previewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ToggleableRowPreviewKt.previewDescriptionContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ToiletKt.invokeToiletPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ToiletPaperKt.invokeToiletPaperPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                // Cases 10 to 16 call seven different single-letter members of TopActionBarKt. The
                // letter order does not follow the case order, so match cases by name, not by
                // position, when editing.
                return TopActionBarKt.d(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return TopActionBarKt.c(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return TopActionBarKt.i(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return TopActionBarKt.j(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return TopActionBarKt.b(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return TopActionBarKt.k(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return TopActionBarKt.f(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return TourenKt.invokeTourenPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return TrashKt.invokeTrashPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return TwilightKt.previewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                // Cases 20 to 22 call three different members of TypingIndicatorKt.
                return TypingIndicatorKt.a(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return TypingIndicatorKt.c(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return TypingIndicatorKt.g(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return UndoKt.previewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return UnmatchedMeasureButtonKt.unmatchedMeasureButtonPreviewAdapter(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                // Cases 25 and 26 both call UnmatchedMeasureSelectionModalKt, through different
                // preview methods.
                return UnmatchedMeasureSelectionModalKt.previewEmptyAllMeasuresModal(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return UnmatchedMeasureSelectionModalKt.previewAllMeasuresModal(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return UpdateProcessesContentKt.previewUpdateProcessesTopBarContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return UpdateProcessesContentKt.previewUpdateProcessesContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Any variant outside 0 to 28, including negative values, lands here; for example,
            // both 29 and -1 call UploadErrorDialogKt.a.
            default:
                return UploadErrorDialogKt.a(this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
