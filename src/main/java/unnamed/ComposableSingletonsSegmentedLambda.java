/*
 * Dispatches a Compose Composer and a boxed Integer to one of thirty singleton functions,
 * according to a fixed variant number. Targets are grouped by source: 0 and 1 go to the searchable
 * list modal, 2 to the picker list, 3 and 4 to the section header and 5 to the section preview.
 * Case 6 goes to the Material 3 segmented button singletons, 7 to 14 to the segmented capsule
 * button, 15 to 19 to the segmented control and 20 and 21 to the sort button. Cases 22 to 24 go to
 * the form gate, 25 to the row group preview, and 26 onward to the AI error report modal.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$SegmentedButtonKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.ComposableSingletons$SearchableListModalKt;
import de.daldaro.core.mobile.speech.reportAIError.ComposableSingletons$SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.button.ComposableSingletons$SegmentedCapsuleButtonKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$SearchablePickerListKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ComposableSingletons$SectionPreviewKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ComposableSingletons$SelectableRowGroupPreviewKt;
import de.daldaro.core.mobile.ui.components.segmentedtabbar.ComposableSingletons$SegmentedControlKt;
import de.daldaro.core.mobile.ui.components.settings.ComposableSingletons$SectionHeaderKt;
import de.daldaro.core.mobile.ui.components.sort.ComposableSingletons$SegmentedSortButtonKt;
import de.daldaro.sdk.hospital.ui.components.gate.ComposableSingletons$SelectFormGateKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsSegmentedLambda implements Function2 {
    /**
     * Final and read only by invoke; values not listed in the switch do not fail but fall to the
     * default branch.
     */
    public final int variant;

    public ComposableSingletonsSegmentedLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The casts only check types, so a null composer or Integer passes through unchanged to
        // the target, since changed is not unboxed here.
        Composer composer = (Composer) composerObject;
        Integer changed = (Integer) changedObject;
        switch (this.variant) {
            case 0:
                return ComposableSingletons$SearchableListModalKt.renderModalPreview(composer, changed);
            case 1:
                return ComposableSingletons$SearchableListModalKt.renderSurfaceContent(composer, changed);
            case 2:
                return ComposableSingletons$SearchablePickerListKt.renderPickerListPreview(composer, changed);
            case 3:
                return ComposableSingletons$SectionHeaderKt.renderSectionHeaderTitle(composer, changed);
            case 4:
                return ComposableSingletons$SectionHeaderKt.renderSectionHeaderPreview(composer, changed);
            case 5:
                return ComposableSingletons$SectionPreviewKt.renderSectionPreview(composer, changed);
            case 6:
                // The one library target is Material 3's segmented button singleton class, whose
                // member a receives the same two arguments as every other case.
                return ComposableSingletons$SegmentedButtonKt.a(composer, changed);
            case 7:
                // Variants 7 through 14 all go to the segmented capsule button singletons, each to
                // a different function.
                return ComposableSingletons$SegmentedCapsuleButtonKt.renderPrimaryActionLabel(composer, changed);
            case 8:
                return ComposableSingletons$SegmentedCapsuleButtonKt.renderListIcon(composer, changed);
            case 9:
                return ComposableSingletons$SegmentedCapsuleButtonKt.renderToggleDemo(composer, changed);
            case 10:
                return ComposableSingletons$SegmentedCapsuleButtonKt.renderToggleSurface(composer, changed);
            case 11:
                return ComposableSingletons$SegmentedCapsuleButtonKt.renderOpenEntriesText(composer, changed);
            case 12:
                return ComposableSingletons$SegmentedCapsuleButtonKt.renderHandBackIcon(composer, changed);
            case 13:
                return ComposableSingletons$SegmentedCapsuleButtonKt.renderCounterDemo(composer, changed);
            case 14:
                return ComposableSingletons$SegmentedCapsuleButtonKt.renderCounterSurface(composer, changed);
            case 15:
                // Cases 15 to 19 cover five entry points of the segmented control singletons, from
                // emptyContent to surfaceContent.
                return ComposableSingletons$SegmentedControlKt.emptyContent(composer, changed);
            case 16:
                return ComposableSingletons$SegmentedControlKt.longTabLabelContent(composer, changed);
            case 17:
                return ComposableSingletons$SegmentedControlKt.tabLabelContent(composer, changed);
            case 18:
                return ComposableSingletons$SegmentedControlKt.segmentedControlPreview(composer, changed);
            case 19:
                return ComposableSingletons$SegmentedControlKt.surfaceContent(composer, changed);
            case 20:
                return ComposableSingletons$SegmentedSortButtonKt.invokeSortButtonPreview(composer, changed);
            case 21:
                return ComposableSingletons$SegmentedSortButtonKt.invokeSurfacePreview(composer, changed);
            case 22:
                return ComposableSingletons$SelectFormGateKt.renderGateTitle(composer, changed);
            case 23:
                return ComposableSingletons$SelectFormGateKt.renderGateContent(composer, changed);
            case 24:
                return ComposableSingletons$SelectFormGateKt.renderGatePreview(composer, changed);
            case 25:
                return ComposableSingletons$SelectableRowGroupPreviewKt.renderRowGroupPreview(composer, changed);
            case 26:
                // Cases 26 to 28 and the default branch share one modal singleton class, four
                // entry points in all.
                return ComposableSingletons$SeniorCareReportAIErrorModalKt.renderSeniorCareContent(composer, changed);
            case 27:
                return ComposableSingletons$SeniorCareReportAIErrorModalKt.renderSelectReasonContent(composer, changed);
            case 28:
                return ComposableSingletons$SeniorCareReportAIErrorModalKt.renderDoneContent(composer, changed);
            // Serves 29 and every other unlisted value; for example, -1 or 31 both call
            // renderCustomTextContent, so an unexpected variant runs this function instead of
            // throwing.
            default:
                return ComposableSingletons$SeniorCareReportAIErrorModalKt.renderCustomTextContent(composer, changed);
        }
    }
}
