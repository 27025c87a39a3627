/*
 * Holds a selector `kind` and four captured objects, and when called with two arguments it casts
 * the captured objects and both arguments to the parameter types of the chosen target function,
 * then returns that target's result unchanged. The field names are only slot labels, because each
 * branch reads the slots in its own order. In most branches the two call arguments are a Composer
 * and an Integer change mask. Kind 4 expects a Float and an Offset instead, and kind 17 expects an
 * Integer and a Map.Entry. All fields are final and set once, so every call of an instance
 * forwards the same captured values.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.FloatingActionButtonMenuScope;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.RichTooltipColors;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.AsyncImagePainter;

import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianChartHostKt;
import com.patrykandpatrick.vico.multiplatform.cartesian.VicoScrollState;
import com.patrykandpatrick.vico.multiplatform.cartesian.VicoZoomState;
import com.skydoves.flexible.core.FlexibleSheetState;

import de.daldaro.anonymization.textanonymizer.SeniorCareTextAnonymizer;
import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.AlternativesKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorNoticeFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListModalKt;
import de.daldaro.core.mobile.speech.CardAction;
import de.daldaro.core.mobile.speech.SwipeCardKt;
import de.daldaro.core.mobile.ui.FadingEdgeKt;
import de.daldaro.core.mobile.ui.SpeechButtonKt;
import de.daldaro.core.mobile.ui.components.listutils.ResidentStickyHeaderKt;
import de.daldaro.core.mobile.ui.helpmodal.HelpModalChatAndPhoneSectionKt;
import de.daldaro.core.mobile.ui.helpmodal.HelpStatus;
import de.daldaro.core.mobile.ui.modal.ZoomableImageOverlayKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.UnmatchedMeasureSelectionModalKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig;
import de.daldaro.sdk.components.gate.GateButtonBar;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUIOverlayKt;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewModel;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewState;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Two-argument lambda that forwards its four captured values and both arguments
 * to one of several functions, selected by {@code kind}.
 */
public final class ComposeSlotDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. Nothing checks the range, so any value other than 0 to 23
     * (including 24 and negatives) takes the default overlay branch.
     */
    public final int kind;
    /**
     * The four slots are untyped Object, and each branch gives them its own meaning. A slot
     * holding the wrong type for the chosen kind is not caught here; it fails with
     * ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind 15. The parameter order (second, first, third, fourth) matches the slot order
     * that case 15 uses when it calls searchableListModalContent.
     */
    public ComposeSlotDispatcher(FocusManager second, Function1 first, LazyListState third, MutableState fourth) {
        this.kind = 15;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Nothing is done before or after the call. The return value is whatever the selected target
     * returns, and a failed cast inside a branch propagates to the caller.
     */
    @Override public final Object invoke(Object composer, Object changedRaw) {
        switch (kind) {
            // The target gets the slots in the order first, third, fourth, second, which matches
            // the parameter order of the kind-0 constructor.
            case 0: return AlternativesKt.AlternativesContent((Function1) first, (String) third, (List) fourth, (Function1) second, (Composer) composer, (Integer) changedRaw);
            case 1: return AndroidMenu_androidKt.g((Modifier) first, (MutableTransitionState) second, (MutableState) third, (Function3) fourth, (Composer) composer, (Integer) changedRaw);
            case 2: return BasicEdgeToEdgeDialog_androidKt.a((Modifier) first, (State) second, (State) third, (State) fourth, (Composer) composer, (Integer) changedRaw);
            case 3: return BasicTextContextMenuProviderKt.e((Modifier) first, (MutableState) second, (Function2) third, (BasicTextContextMenuProvider) fourth, (Composer) composer, (Integer) changedRaw);
            // Here the two invoke arguments are cast to Float and Offset, so an instance with kind
            // 4 must be called with those values and not with a Composer and change mask.
            case 4: return CartesianChartHostKt.c((VicoZoomState) first, (VicoScrollState) second, (State) third, (CoroutineScope) fourth, (Float) composer, (Offset) changedRaw);
            // The List in the fourth slot is passed first, ahead of the pager state, focus manager
            // and coroutine scope.
            case 5: return DeviceRegistrationScreenKt.segmentedTabs((List) fourth, (PagerState) first, (FocusManager) second, (CoroutineScope) third, (Composer) composer, (Integer) changedRaw);
            case 6: return ElevatorNoticeFormCardKt.ElevatorNoticeContent((IndustryServiceInspectionForm.ElevatorNoticeValue) second, (MutableState) third, (Function1) first, (List) fourth, (Composer) composer, (Integer) changedRaw);
            case 7: return FadingEdgeKt.controlRows((MutableState) first, (MutableState) second, (MutableState) third, (MutableIntState) fourth, (Composer) composer, (Integer) changedRaw);
            case 8: return FadingEdgeKt.scrollableContent((ColumnScope) first, (ScrollState) second, (MutableState) third, (MutableState) fourth, (Composer) composer, (Integer) changedRaw);
            case 9: return FloatingActionButtonMenuKt.t((FloatingActionButtonMenuScope) first, (MutableState) second, (Function2) third, (Function2) fourth, (Composer) composer, (Integer) changedRaw);
            // The fourth slot (MutableState) comes before the third (String), in line with how the
            // kind-10 constructor fills them.
            case 10: return HelpModalChatAndPhoneSectionKt.chatButton((HelpStatus) first, (Function0) second, (MutableState) fourth, (String) third, (Composer) composer, (Integer) changedRaw);
            case 11: return MenuKt.g((RowScope) first, (Function2) second, (Function2) third, (Function2) fourth, (Composer) composer, (Integer) changedRaw);
            case 12: return NameRecordingsCollectionKt.searchSheetButtonBody((Function1) first, (CoroutineScope) second, (FlexibleSheetState) third, (Function0) fourth, (Composer) composer, (Integer) changedRaw);
            // The third slot's String leads, followed by the UiText from first and then the second
            // and fourth Strings.
            case 13: return ResidentStickyHeaderKt.residentStickyHeaderContent((String) third, (UiText) first, (String) second, (String) fourth, (Composer) composer, (Integer) changedRaw);
            case 14: return SearchBarKt.v((Shape) first, (SearchBarColors) second, (Shape) third, (Function2) fourth, (Composer) composer, (Integer) changedRaw);
            case 15: return SearchableListModalKt.searchableListModalContent((FocusManager) second, (Function1) first, (LazyListState) third, (MutableState) fourth, (Composer) composer, (Integer) changedRaw);
            case 16: return SeniorCareSpeechButtonUIOverlayKt.gateButtonBarContent((SeniorCareSpeechButtonUiViewState.Content) first, (SeniorCareSpeechButtonUiViewModel) second, (Modifier) third, (GateButtonBar) fourth, (Composer) composer, (Integer) changedRaw);
            // The invoke arguments are cast to Integer and Map.Entry, not to Composer and Integer.
            // The captured lists are read in the order fourth, second, third.
            case 17: return SeniorCareTextAnonymizer.toNameEntry((SeniorCareTextAnonymizer) first, (List) fourth, (List) second, (List) third, (Integer) composer, (Map.Entry) changedRaw);
            case 18: return SpeechButtonKt.speechButtonPreviewContent((MutableState) first, (MutableState) second, (MutableState) third, (MutableFloatState) fourth, (Composer) composer, (Integer) changedRaw);
            case 19: return SwipeCardKt.cardWithActionsContent((CardAction) first, (CardAction) second, (Function3) third, (State) fourth, (Composer) composer, (Integer) changedRaw);
            case 20: return TextFieldImplKt.i((MutableState) first, (TextFieldLabelPosition) second, (PaddingValues) third, (Function2) fourth, (Composer) composer, (Integer) changedRaw);
            case 21: return TooltipKt.l((Function2) first, (Function2) second, (RichTooltipColors) third, (Function2) fourth, (Composer) composer, (Integer) changedRaw);
            case 22: return UnmatchedMeasureSelectionModalKt.allMeasuresModalDialogContent((Function0) first, (List) fourth, (Function2) second, (Function3) third, (Composer) composer, (Integer) changedRaw);
            case 23: return VivendiPainFormCardContentKt.previewControls((MutableState) first, (MutableState) second, (AssessmentConfig) third, (MutableState) fourth, (Composer) composer, (Integer) changedRaw);
            // Reached by kind 24 and by every other value not listed above.
            default: return ZoomableImageOverlayKt.overlayContent((Modifier) first, (AsyncImagePainter) second, (ContentScale) third, (Function0) fourth, (Composer) composer, (Integer) changedRaw);
        }
    }

    /**
     * General constructor. The caller picks the kind and must supply slot objects whose types
     * match the casts of that kind's branch.
     */
    public ComposeSlotDispatcher(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 10. The String goes into the third slot and the MutableState into the fourth, the
     * layout case 10 reads.
     */
    public ComposeSlotDispatcher(HelpStatus first, Function0 second, MutableState fourth, String third) {
        this.kind = 10;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Fixes kind 6. The form value goes into second, and case 6 passes it as the target's first
     * argument.
     */
    public ComposeSlotDispatcher(IndustryServiceInspectionForm.ElevatorNoticeValue second, MutableState third, Function1 first, List fourth) {
        this.kind = 6;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
    }

    /**
     * Takes kind as its last parameter. The fourth slot is typed List here, which suits the
     * branches that cast fourth to List.
     */
    public ComposeSlotDispatcher(Object first, List fourth, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 13. The parameters arrive as third, second, first, fourth, and case 13 reads the
     * slots back in a matching order.
     */
    public ComposeSlotDispatcher(String third, String second, UiText first, String fourth) {
        this.kind = 13;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 5. The List is stored in fourth, and case 5 passes it as the target's first
     * argument.
     */
    public ComposeSlotDispatcher(List fourth, PagerState first, FocusManager second, CoroutineScope third) {
        this.kind = 5;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 0, storing the String in third and the List in fourth.
     */
    public ComposeSlotDispatcher(Function1 first, String third, List fourth, Function1 second) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }
}
