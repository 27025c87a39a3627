/*
 * Wraps thirty Compose preview functions in one Function2. invoke receives the Composer and an
 * Integer, then forwards the captured changed value, the Composer and that Integer, in that order,
 * to the preview picked by classId. Cases 0 to 28 each name one preview, and every other id,
 * including 29, falls to the profile-screen section preview. The previews cover resident
 * selection, error boxes, icons, SIS conversation cards, scrollbars, search-browse cards,
 * searchable lists and settings headers.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListModalKt;
import de.daldaro.core.mobile.ui.ScreenErrorPreviewKt;
import de.daldaro.core.mobile.ui.components.ScrollbarKt;
import de.daldaro.core.mobile.ui.components.listutils.ResidentStickyHeaderKt;
import de.daldaro.core.mobile.ui.components.pickers.SearchablePickerListKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.SectionPreviewKt;
import de.daldaro.core.mobile.ui.components.settings.SectionHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.residentselection.ResidentSelectionModalKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPreviewKt;
import de.daldaro.core.mobile.ui.speechui.views.RetryableFormErrorBoxKt;
import de.daldaro.core.mobile.ui.voizeicons.RobotConfusedKt;
import de.daldaro.core.mobile.ui.voizeicons.RobotHappyKt;
import de.daldaro.core.mobile.ui.voizeicons.RoutineMeasureKt;
import de.daldaro.core.mobile.ui.voizeicons.RulerVerticalSolidKt;
import de.daldaro.core.mobile.ui.voizeicons.SaveKt;
import de.daldaro.core.mobile.ui.voizeicons.ScaleBathroomKt;
import de.daldaro.core.mobile.ui.voizeicons.ScaleKt;

import io.intercom.android.sdk.m5.components.SearchBrowseCardKt;

import kotlin.jvm.functions.Function2;

public final class PreviewComposable implements Function2 {
    public final int classId;
    /**
     * Captured once at construction and passed as the first argument of every preview call.
     */
    public final int changed;

    /**
     * The argument order is the reverse of the field order: the first int becomes changed and the
     * second becomes classId, so new PreviewComposable(0, 5) selects case 5.
     */
    public PreviewComposable(int i, int i2) {
        this.classId = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        // Both arguments are cast and unboxed before the switch, so a wrong type or a null Integer
        // throws before any preview is chosen.
        int intValue = ((Integer) obj2).intValue();
        int i3 = this.changed;
        switch (i) {
            // Cases 0 to 2 are resident selection modal previews and case 3 is the sticky header.
            case 0:
                return ResidentSelectionModalKt.previewForwardResidentModal(i3, composer, intValue);
            case 1:
                return ResidentSelectionModalKt.previewForwardResidentModalModel(i3, composer, intValue);
            case 2:
                return ResidentSelectionModalKt.previewResidentSelectionNoFacility(i3, composer, intValue);
            case 3:
                return ResidentStickyHeaderKt.previewResidentStickyHeader(i3, composer, intValue);
            case 4:
                return RetryableFormErrorBoxKt.previewRetryableFormErrorBox(i3, composer, intValue);
            case 5:
                return RetryableFormErrorBoxKt.previewRetryableFormErrorBoxContent(i3, composer, intValue);
            // Cases 6 to 9 and 14 to 16 render previews from the icons package.
            case 6:
                return RobotConfusedKt.robotConfusedPreview(i3, composer, intValue);
            case 7:
                return RobotHappyKt.robotHappyPreview(i3, composer, intValue);
            case 8:
                return RoutineMeasureKt.routineMeasurePreview(i3, composer, intValue);
            case 9:
                return RulerVerticalSolidKt.rulerVerticalSolidPreview(i3, composer, intValue);
            // Cases 10 to 13 are variants from the SIS conversation card previews.
            case 10:
                return SISConversationCardPreviewKt.previewItemizedTutorialBox(i3, composer, intValue);
            case 11:
                return SISConversationCardPreviewKt.previewSisConversationCard(i3, composer, intValue);
            case 12:
                return SISConversationCardPreviewKt.previewSisConversationCardExpanded(i3, composer, intValue);
            case 13:
                return SISConversationCardPreviewKt.previewSisConversationCardWithForm(i3, composer, intValue);
            case 14:
                return SaveKt.savePreview(i3, composer, intValue);
            case 15:
                return ScaleBathroomKt.scaleBathroomPreview(i3, composer, intValue);
            case 16:
                return ScaleKt.scalePreview(i3, composer, intValue);
            case 17:
                return ScreenErrorPreviewKt.previewScreenErrorNoButton(i3, composer, intValue);
            case 18:
                return ScreenErrorPreviewKt.previewScreenError(i3, composer, intValue);
            // Cases 19 to 21 preview the scrollbar on its own, with manual tracking and inside a
            // lazy list.
            case 19:
                return ScrollbarKt.scrollbarPreview(i3, composer, intValue);
            case 20:
                return ScrollbarKt.scrollbarManualTrackingPreview(i3, composer, intValue);
            case 21:
                return ScrollbarKt.scrollbarInLazyListPreview(i3, composer, intValue);
            // Cases 22 to 25 go to four different helpers of the Intercom SearchBrowseCardKt.
            case 22:
                return SearchBrowseCardKt.d(i3, composer, intValue);
            case 23:
                return SearchBrowseCardKt.a(i3, composer, intValue);
            case 24:
                return SearchBrowseCardKt.c(i3, composer, intValue);
            case 25:
                return SearchBrowseCardKt.e(i3, composer, intValue);
            case 26:
                return SearchableListModalKt.searchableListModalPreview(i3, composer, intValue);
            case 27:
                return SearchablePickerListKt.pickerListPreview(i3, composer, intValue);
            case 28:
                return SectionHeaderKt.sectionHeaderPreview(i3, composer, intValue);
            // Reached by 29 and by any id outside 0 to 28.
            default:
                return SectionPreviewKt.profileScreenSectionPreview(i3, composer, intValue);
        }
    }
}
