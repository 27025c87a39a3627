/*
 * Holds up to four captured arguments and two int masks for a later call to one of thirty
 * Composer-taking functions: cases 0 to 28 plus the default. When invoked with a Composer and an
 * Integer, it casts each slot to the parameter type the chosen target expects and passes the two
 * masks unchanged. The target's return value is returned as is. The constructors differ only in
 * parameter order and static types, and each one's order mirrors the argument order of the cases
 * it serves. All fields are final, so repeated invocations always forward the same captured
 * values.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MenuDefaults;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.fragment.app.FragmentManager;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.EditableFormValueFieldKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncContentKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.data.DataSyncData;
import de.daldaro.core.mobile.settings.subscreens.models.ModelsContentKt;
import de.daldaro.core.mobile.settings.subscreens.models.data.ModelsData;
import de.daldaro.core.mobile.ui.areaselector.AreaSelectionModalContentKt;
import de.daldaro.core.mobile.ui.components.BadgeKt;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerKt;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerMode;
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetData;
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetKt;
import de.daldaro.core.mobile.ui.components.settings.LabelValueRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentRatingSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentYesNoUnanswerableSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentButtonKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentButtonStyle;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingState;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig;
import de.daldaro.sdk.components.FragmentContainerKt;
import de.daldaro.sdk.hospital.ui.components.prompts.DatePickerModalKt;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.GroupedFilesKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt;
import io.intercom.android.sdk.m5.preview.model.PreviewUiState;
import io.intercom.android.sdk.m5.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.theme.IntercomColors;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypography;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDate;

// Recomposition callback shared by several composables; kind selects the target.
public final class ComposeSlotFunction implements Function2 {
    /**
     * Chooses the target in invoke. Values 0 to 28 each have their own case, and any other value,
     * including negative ones, falls to the default call to PreviewBottomBarKt.a.
     */
    public final int kind;
    /**
     * Cast to Modifier in most cases. Kinds 15, 18, 22 and 24 instead cast it to Function1 or
     * Function2, so those kinds need a constructor that types slot1 as Object.
     */
    public final Object slot1;
    /**
     * Slots are stored as Object, so a value of the wrong type for the kind fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object slot2;
    public final Object slot3;
    public final Object slot4;
    /**
     * Passed unchanged as the first of the two int arguments before the Composer in every case.
     */
    public final int changedBits;
    /**
     * Passed unchanged as the int argument right before the Composer in every case.
     */
    public final int defaultBits;

    /**
     * Fixes kind 25. Its parameter order (slot1, slot2, slot4, slot3) is the argument order of the
     * MergedConversationRowKt.d call.
     */
    public ComposeSlotFunction(Modifier slot1, String slot2, String slot4, Function1 slot3, int changedBits, int defaultBits) {
        this.kind = 25;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot4 = slot4;
        this.slot3 = slot3;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return AreaSelectionModalContentKt.b((Set) this.slot2, (Function0) this.slot4, (UiText) this.slot3,
                        (Modifier) this.slot1, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 1:
                return BadgeKt.b((Function2) this.slot2, (Alignment) this.slot4, (Modifier) this.slot1,
                        (Function2) this.slot3, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 2:
                return CareAssessmentButtonKt.f((UiText) this.slot3, (Function0) this.slot4, (Modifier) this.slot1,
                        (CareAssessmentButtonStyle) this.slot2, this.changedBits, this.defaultBits,
                        (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return CareAssessmentRatingSlotKt.j((String) this.slot2,
                        (AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.RatingOneToFour) this.slot3,
                        (Function0) this.slot4, (Modifier) this.slot1, this.changedBits, this.defaultBits,
                        (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return CareAssessmentYesNoUnanswerableSlotKt.b((String) this.slot2,
                        (AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.YesNoUnanswerable) this.slot3,
                        (Function0) this.slot4, (Modifier) this.slot1, this.changedBits, this.defaultBits,
                        (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return ContextMenuUiKt.b((PopupPositionProvider) this.slot2, (Function0) this.slot4, (Modifier) this.slot1,
                        (Function1) this.slot3, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 6:
                // Cases 6, 7 and 27, 28 are different calls on the same class, selected only by
                // kind.
                return ContractBottomsheetKt.d((ColumnScope) this.slot2, (ContractBottomsheetData) this.slot4,
                        (Function1) this.slot3, (Modifier) this.slot1, this.changedBits, this.defaultBits,
                        (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return ContractBottomsheetKt.b((ScrollState) this.slot2, (String) this.slot4, (Modifier) this.slot1,
                        (Function2) this.slot3, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 8:
                return DataSyncContentKt.o((DataSyncData) this.slot2, (Function1) this.slot4, (Modifier) this.slot1,
                        (PaddingValues) this.slot3, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 9:
                // Slot3 here is the Function1 and slot4 the Function0, the reverse of case 10,
                // where slot4 holds the DateTimePickerMode.
                return DatePickerModalKt.c((LocalDate) this.slot2, (Function1) this.slot3, (Function0) this.slot4,
                        (Modifier) this.slot1, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 10:
                return DateTimePickerKt.o((String) this.slot2, (DateTimePickerMode) this.slot4, (Function1) this.slot3,
                        (Modifier) this.slot1, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 11:
                // Slot2 is passed without a cast, so any object stored there reaches
                // EditableFormValueFieldKt.a unchanged.
                return EditableFormValueFieldKt.a(this.slot2, (Function0) this.slot4, (Modifier) this.slot1,
                        (Color) this.slot3, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 12:
                return FooterNoticeKt.g((Modifier) this.slot1, (String) this.slot2, (List) this.slot3,
                        (Function0) this.slot4, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 13:
                return FragmentContainerKt.c((FragmentManager) this.slot2, (Function2) this.slot4, (Function2) this.slot3,
                        (Modifier) this.slot1, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 14:
                return GroupedFilesKt.b((List) this.slot2, (RoundedCornerShape) this.slot4, (Modifier) this.slot1,
                        (Function2) this.slot3, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 15:
                // Slot1 is cast to Function1 here rather than Modifier.
                return HelpCenterCollectionDetailsScreenKt.c((HelpCenterViewModel) this.slot2, (String) this.slot4,
                        (Function1) this.slot3, (Function1) this.slot1, this.changedBits, this.defaultBits,
                        (Composer) composer, ((Integer) changed).intValue());
            case 16:
                return HospitalSpeechResultsKt.n((Function2) this.slot2, (Function2) this.slot4, (Modifier) this.slot1,
                        (Function3) this.slot3, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 17:
                return IconKt.h((Painter) this.slot2, (ColorProducer) this.slot4, (String) this.slot3,
                        (Modifier) this.slot1, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 18:
                // Cases 18, 22 and 24 cast slot1 to Function2 and pass it last.
                return IntercomThemeKt.b((IntercomColors) this.slot2, (IntercomTypography) this.slot4, (Shapes) this.slot3,
                        (Function2) this.slot1, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 19:
                return LabelValueRowKt.d((String) this.slot2, (String) this.slot3, (Modifier) this.slot1,
                        (Function0) this.slot4, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 20:
                return LazyLayoutKt.c((Function0) this.slot4, (Modifier) this.slot1, (LazyLayoutPrefetchState) this.slot2,
                        (Function2) this.slot3, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 21:
                return LazyLayoutKt.d((Function0) this.slot4, (Modifier) this.slot1, (LazyLayoutPrefetchState) this.slot2,
                        (LazyLayoutMeasurePolicy) this.slot3, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 22:
                return MaterialThemeKt.f((ColorScheme) this.slot2, (Shapes) this.slot4, (Typography) this.slot3,
                        (Function2) this.slot1, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 23:
                return MeasureFormCardHeaderKt.u((String) this.slot2, (Modifier) this.slot1, (Function0) this.slot4,
                        (ImageVector) this.slot3, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 24:
                return MenuDefaults.c((MenuDefaults) this.slot2, (Alignment) this.slot4, (PaddingValues) this.slot3,
                        (Function2) this.slot1, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 25:
                return MergedConversationRowKt.d((Modifier) this.slot1, (String) this.slot2, (String) this.slot4,
                        (Function1) this.slot3, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 26:
                return ModelsContentKt.b((ModelsData) this.slot2, (Function1) this.slot4, (Modifier) this.slot1,
                        (PaddingValues) this.slot3, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
            case 27:
                // Kind 27 takes the full NameRecordingState, while kind 28 needs a
                // NameRecordingState.Main in slot2.
                return NameRecordingsCollectionKt.O((NameRecordingState) this.slot2, (Function1) this.slot3,
                        (Function0) this.slot4, (Modifier) this.slot1, this.changedBits, this.defaultBits,
                        (Composer) composer, ((Integer) changed).intValue());
            case 28:
                return NameRecordingsCollectionKt.s((NameRecordingState.Main) this.slot2, (Function1) this.slot3,
                        (Function0) this.slot4, (Modifier) this.slot1, this.changedBits, this.defaultBits,
                        (Composer) composer, ((Integer) changed).intValue());
            default:
                // Reached for every kind outside 0 to 28, so an unexpected kind shows up as a cast
                // failure here rather than as a skipped call.
                return PreviewBottomBarKt.a((Modifier) this.slot1, (PreviewUiState) this.slot2, (Function1) this.slot3,
                        (Function0) this.slot4, this.changedBits, this.defaultBits, (Composer) composer,
                        ((Integer) changed).intValue());
        }
    }

    /**
     * Types slot1 as Modifier and slot4 as Function0, so it fits case 12 and the default, whose
     * slot1 is a Modifier.
     */
    public ComposeSlotFunction(Modifier slot1, Object slot2, Object slot3, Function0 slot4, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public ComposeSlotFunction(UiText slot3, Function0 slot4, Modifier slot1, CareAssessmentButtonStyle slot2, int changedBits, int defaultBits) {
        this.kind = 2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Serves cases 1, 5, 7, 8, 11, 14, 16 and 26. Slot1 is typed as Modifier, which all of them
     * cast it to.
     */
    public ComposeSlotFunction(Object slot2, Object slot4, Modifier slot1, Object slot3, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.slot2 = slot2;
        this.slot4 = slot4;
        this.slot1 = slot1;
        this.slot3 = slot3;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Every slot is Object, which admits the Function-typed slot1 of kinds 15, 18, 22 and 24. It
     * also serves cases 0, 6, 10, 13 and 17.
     */
    public ComposeSlotFunction(Object slot2, Object slot4, Object slot3, Object slot1, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.slot2 = slot2;
        this.slot4 = slot4;
        this.slot3 = slot3;
        this.slot1 = slot1;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Parameter order slot2, slot3, slot4, slot1 serves cases 3, 4, 9, 27 and 28.
     */
    public ComposeSlotFunction(Object slot2, Object slot3, Function0 slot4, Modifier slot1, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot1 = slot1;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public ComposeSlotFunction(String slot2, Modifier slot1, Function0 slot4, ImageVector slot3, int changedBits, int defaultBits) {
        this.kind = 23;
        this.slot2 = slot2;
        this.slot1 = slot1;
        this.slot4 = slot4;
        this.slot3 = slot3;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public ComposeSlotFunction(String slot2, String slot3, Modifier slot1, Function0 slot4, int changedBits, int defaultBits) {
        this.kind = 19;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot1 = slot1;
        this.slot4 = slot4;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Kind must be 20 or 21 to reach LazyLayoutKt. Any other value routes these slots to a target
     * that casts them differently.
     */
    public ComposeSlotFunction(Function0 slot4, Modifier slot1, LazyLayoutPrefetchState slot2, Object slot3, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.slot4 = slot4;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
