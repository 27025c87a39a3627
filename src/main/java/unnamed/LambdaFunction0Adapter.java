/*
 * Implements Function0 for many call sites at once. The constructor stores a kind number and up to
 * three captured objects, and invoke switches on kind to call exactly one helper function, casting
 * the stored objects to that helper's parameter types. Kinds 0 to 24 each have their own target,
 * and any other value, including negatives, goes to the WorkerUpdater call in the default branch.
 * The three constructors differ only in which argument lands in which field, so a caller must pair
 * each kind with matching objects. A wrong pairing surfaces as a ClassCastException when invoke
 * runs, not when the object is built.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarValue;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.adaptive.layout.PaneExpansionAnchor;
import androidx.compose.material3.adaptive.layout.PaneExpansionDraggableModifierKt;
import androidx.compose.material3.adaptive.layout.PaneExpansionState;
import androidx.compose.material3.adaptive.layout.internal.DelegableSemanticsPropertyReceiver;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.composer.gapbuffer.GapAnchor;
import androidx.compose.runtime.composer.gapbuffer.SlotWriter;
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext;
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.Density;
import androidx.work.Data;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.WorkProgressUpdater;

import com.skydoves.flexible.core.SwipeableV2Kt;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.FormCardUIState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardViewModel;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;
import de.daldaro.core.mobile.nlp.similarity.SimilarityModelImpl;
import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.core.mobile.settings.model.SettingsItem;
import de.daldaro.core.mobile.speech.CardAction;
import de.daldaro.core.mobile.speech.SwipeCardKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.components.pickers.WheelPickerState;
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.SliderRowKt;
import de.daldaro.core.mobile.ui.components.sort.SegmentedSortButtonKt;
import de.daldaro.core.mobile.ui.components.sort.SortOption;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardSubMeasuresListKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPreviewKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationInnerState;
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows;
import de.daldaro.core.mobile.userprofile.views.UserProfileHelpRowKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig;
import de.daldaro.sdk.hospital.ui.components.prompts.TimePickerModalKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.m5.preview.model.PreviewUiState;
import io.intercom.android.sdk.m5.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.m5.preview.viewmodel.PreviewViewModel;

import java.util.Set;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.internal.format.parser.AssignableField;
import kotlinx.datetime.internal.format.parser.ParserOperationKt;

import okio.FileSystem;
import okio.Path;

public final class LambdaFunction0Adapter implements Function0 {
    /**
     * Chooses the branch in invoke; it is final, so one instance always calls the same helper.
     */
    public final int kind;
    /**
     * The three captured values are typed Object and cast in invoke; which parameter position each
     * one fills differs per kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor: kind is the second argument, and obj, obj2 and obj3 become first,
     * second and third in that order.
     */
    public LambdaFunction0Adapter(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Field order and parameter order do not always match, because several kinds pass third or
        // second ahead of first, so the mapping must be read case by case.
        switch (this.kind) {
            case 0:
                return MeasureFormCardSubMeasuresListKt.d((Set) this.first, (MeasureConfig.SubMeasure) this.second, (Function1) this.third);
            case 1:
                // Passes first, then third, then second.
                return MessageComposerKt.u((Function0) this.first, (Function1) this.third, (MutableState) this.second);
            case 2:
                return OperationKt.a((GapAnchor) this.first, (SlotWriter) this.second, (OperationErrorContext) this.third);
            case 3:
                return PaneExpansionDraggableModifierKt.d((DelegableSemanticsPropertyReceiver) this.first, (PaneExpansionState) this.second, (PaneExpansionAnchor) this.third);
            case 4:
                return PaneExpansionDraggableModifierKt.b((CoroutineScope) this.first, (PaneExpansionState) this.second, (PaneExpansionAnchor) this.third);
            case 5:
                // first and second are handed on uncast; only third is cast.
                return ParserOperationKt.a(this.first, this.second, (AssignableField) this.third);
            case 6:
                PreviewViewModel previewViewModel = (PreviewViewModel) this.first;
                PreviewUiState previewUiState = (PreviewUiState) this.second;
                Context context = (Context) this.third;
                return PreviewRootScreenKt.j(previewViewModel, previewUiState, context);
            case 7:
                return SISConversationCardKt.E((Function0) this.first, (SISConversationManager) this.second, (SISConversationState) this.third);
            case 8:
                return SISConversationCardPreviewKt.k((SISConversationInnerState) this.first, (SISConversationState.Result) this.second, (MutableState) this.third);
            case 9:
                return SearchBarKt.e((SearchBarValue) this.first, (AnimationSpec) this.second, (AnimationSpec) this.third);
            case 10:
                // third goes first here, then first, then second.
                return SegmentedSortButtonKt.d((Function1) this.third, (SortOption) this.first, (Function0) this.second);
            case 11:
                // Order is second, third, first, with first cast to String.
                return SeniorCareReportAIErrorModalKt.c((MutableState) this.second, (Function1) this.third, (String) this.first);
            case 12:
                return SettingsContentKt.c((Function1) this.third, (SettingsItem.TextWithButtons.Button) this.first, (MutableState) this.second);
            case 13:
                return SheetDefaultsKt.e((SheetState) this.first, (CoroutineScope) this.second, (SheetState) this.third);
            case 14:
                return SimilarityModelImpl.a((Path) this.first, (SimilarityModelImpl) this.second, (FileSystem) this.third);
            case 15:
                return SliderRowKt.a((ProfileScreenListItem.SliderRow) this.first, (Function1) this.third, (MutableState) this.second);
            case 16:
                return SwipeCardKt.f((SwipeToDismissBoxState) this.first, (CardAction) this.second, (CardAction) this.third);
            case 17:
                // first is passed uncast.
                return SwipeableV2Kt.d(this.first, (AnimationSpec) this.second, (Function1) this.third);
            case 18:
                return TextLinkScope.e((TextLinkScope) this.first, (AnnotatedString.Range) this.second, (UriHandler) this.third);
            case 19:
                return TimePickerKt.j0((AnalogTimePickerState) this.first, (Density) this.second, (MutableState) this.third);
            case 20:
                Function1 function1 = (Function1) this.third;
                return TimePickerModalKt.h(function1, (TimePickerState) this.first, (Function0) this.second);
            case 21:
                return TireFormFieldsKt.A((WheelPickerState) this.first, (Function1) this.third, (MutableState) this.second);
            case 22:
                return UserProfileHelpRowKt.a((UserProfileCustomRows.Help) this.first, (Function0) this.second, (MutableState) this.third);
            case 23:
                return VehicleInspectionFormCardKt.j((VehicleInspectionFormCardViewModel) this.first, (FormCardUIState.Mobility) this.second, (Function0) this.third);
            case 24:
                return WorkProgressUpdater.a((WorkProgressUpdater) this.first, (UUID) this.second, (Data) this.third);
            default:
                // Any kind not listed above lands here, passing third, then first, then second.
                return WorkerUpdater.a((WorkRequest) this.third, (WorkManagerImpl) this.first, (String) this.second);
        }
    }

    /**
     * Puts the Function1 in third and the MutableState in second, the layout that kinds 1, 11, 12,
     * 15 and 21 read; kind is the last argument.
     */
    public LambdaFunction0Adapter(Object obj, Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.first = obj;
        this.third = function1;
        this.second = mutableState;
    }

    /**
     * Puts the Function1 in third, obj in first and obj2 in second, the layout that kinds 10 and
     * 20 read; kind is the last argument.
     */
    public LambdaFunction0Adapter(Function1 function1, Object obj, Object obj2, int i) {
        this.kind = i;
        this.third = function1;
        this.first = obj;
        this.second = obj2;
    }
}
