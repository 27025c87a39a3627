/*
 * Bundles thirty Compose callbacks into one Function2 type. The classId given at construction
 * picks which target each invoke call runs, and the stored changed value is passed along with the
 * Composer and the call's own int. Most targets are measure form card previews from a hospital
 * package and a senior care package whose file classes share simple names, so the imports and
 * fully qualified names tell them apart. The last few are media input components.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDeviationContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.MedifoxDanExcretionFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureActionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotDoneContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotNeededContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardPostponementContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardRefusedContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardResidentAbsentContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardSubMeasuresListKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureRemarkFormCardKt;
import de.daldaro.core.mobile.ui.voizeicons.MeasureCompleteKt;
import de.daldaro.core.mobile.ui.voizeicons.MeasuresKt;

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MediaItemsKt;
import io.intercom.android.sdk.m5.preview.ui.MediaPickerButtonKt;

import kotlin.jvm.functions.Function2;

public final class MeasureComposableSwitch implements Function2 {
    /**
     * Values 0 to 28 map to their own case; anything else, including negatives, runs the default
     * branch.
     */
    public final int classId;
    /**
     * Captured once and passed as the first argument to every target, ahead of the composer.
     */
    public final int changed;

    public MeasureComposableSwitch(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.classId;
        Composer composer = (Composer) composerArg;
        // The arguments must be a Composer and a non-null Integer. Anything else fails with a
        // ClassCastException, or a NullPointerException on unboxing, before any target runs.
        int intValue = ((Integer) changedArg).intValue();
        int changed = this.changed;
        switch (i) {
            // Cases 0 and 1 reach two different functions of the same action modal file.
            case 0:
                return MeasureActionModalKt.invokePreview(changed, composer, intValue);
            case 1:
                return MeasureActionModalKt.invokeHiddenPreview(changed, composer, intValue);
            case 2:
                return MeasureCompleteKt.invokeMeasureCompletePreview(changed, composer, intValue);
            // Case 3 uses the imported hospital deviation file; case 4 uses the senior care file
            // of the same name, written out in full.
            case 3:
                return MeasureFormCardDeviationContentKt.updateMeasureGroupFormCardDeviationPreview(changed, composer, intValue);
            case 4:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDeviationContentKt.recomposeMeasureGroupFormCardDeviationPreview(changed, composer, intValue);
            // Here the import is the senior care file, so case 5 is senior care and case 6 is
            // hospital.
            case 5:
                return MeasureFormCardDoneContentKt.MeasureGroupFormCardDonePreviewWrapper(changed, composer, intValue);
            case 6:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDoneContentKt.rerenderDonePreview(changed, composer, intValue);
            // The imported header file is the hospital one, used by cases 7, 8 and 12; cases 9 to
            // 11 use the senior care header.
            case 7:
                return MeasureFormCardHeaderKt.recomposeInFuturePreview(changed, composer, intValue);
            case 8:
                return MeasureFormCardHeaderKt.recomposePreview(changed, composer, intValue);
            case 9:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardHeaderKt.withDate2PreviewActionNoop(changed, composer, intValue);
            case 10:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardHeaderKt.recomposeActionFormCardTitleIcon(changed, composer, intValue);
            case 11:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardHeaderKt.noopInFuturePreviewContent(changed, composer, intValue);
            case 12:
                return MeasureFormCardHeaderKt.recomposeWithDate2Preview(changed, composer, intValue);
            // Case 13 is the imported senior care form card, and case 14 is its hospital namesake.
            case 13:
                return MeasureFormCardKt.measureFormCardRecompose(changed, composer, intValue);
            case 14:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt.measureGroupFormCardPreviewRestart(changed, composer, intValue);
            // Cases 15, 16 and 17 call senior care files; case 18 is the hospital postponement
            // file.
            case 15:
                return MeasureFormCardNotDoneContentKt.renderNotDonePreview(changed, composer, intValue);
            case 16:
                return MeasureFormCardNotNeededContentKt.recomposePreview(changed, composer, intValue);
            case 17:
                return MeasureFormCardPostponementContentKt.noOpPostponementAction(changed, composer, intValue);
            case 18:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardPostponementContentKt.renderPostponementPreview(changed, composer, intValue);
            // Cases 19 to 21 and 23 use senior care files; case 22 is the hospital sub-measures
            // list.
            case 19:
                return MeasureFormCardRefusedContentKt.recomposeRefusedContent(changed, composer, intValue);
            case 20:
                return MeasureFormCardResidentAbsentContentKt.invokePreview(changed, composer, intValue);
            case 21:
                return MeasureFormCardSubMeasuresListKt.recomposePreviewSubMeasuresList(changed, composer, intValue);
            case 22:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardSubMeasuresListKt.updatePreviewScope(changed, composer, intValue);
            case 23:
                return MeasureRemarkFormCardKt.recomposeRemarkFormCard(changed, composer, intValue);
            // Case 24 calls an icon file rather than a form card.
            case 24:
                return MeasuresKt.measuresPreviewContent(changed, composer, intValue);
            // Cases 25 to 28 leave the form cards for the media input sheet, media items and
            // picker button.
            case 25:
                return MediaInputSheetContentKt.h(changed, composer, intValue);
            case 26:
                return MediaItemsKt.c(changed, composer, intValue);
            case 27:
                return MediaItemsKt.l(changed, composer, intValue);
            case 28:
                return MediaPickerButtonKt.a(changed, composer, intValue);
            // Reached by classId 29 and by every out-of-range value.
            default:
                return MedifoxDanExcretionFormCardKt.renderErrorPreviewAgain(changed, composer, intValue);
        }
    }
}
