/*
 * Renders one of three composable contents chosen by variant. It passes the captured values
 * together with the invoke arguments: a scope receiver, the Composer and a changed-flags Integer.
 * Fields are stored as Object and cast per variant, so which field holds which value depends on
 * the variant. The seven-argument constructor fixes variant 2, which reaches the default branch,
 * and the eight-argument one takes the variant explicitly for the other two.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.skydoves.flexible.core.FlexibleSheetState;

import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingState;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;
import de.daldaro.sdk.components.gate.SharedGatesViewModel;
import de.daldaro.sdk.components.inspection.InspectionSpeechButtonUIOverlayKt;
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewModel;
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewState;
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class NameRecordingsComposable implements Function3 {
    public final Object subject;
    public final Object handler;
    public final Object scope;
    public final Object context;
    public final Object extra;
    public final Object value;
    public final State state;
    public final int variant;

    /**
     * Each argument goes to the field that personSelectionColumn reads at the same position, so
     * the default branch passes them back in constructor order.
     */
    public NameRecordingsComposable(NameRecordingState.Main.Selection.Single selection, Function1 onSelect, CoroutineScope coroutineScope, FlexibleSheetState sheetState, Function0 onDismiss, List items, MutableState mutableState) {
        this.variant = 2;
        this.subject = selection;
        this.handler = onSelect;
        this.scope = coroutineScope;
        this.context = sheetState;
        this.extra = onDismiss;
        this.value = items;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // Variant 0 reads subject as a String; scope, context and handler as the coroutine
                // scope, UI context and callback; state, extra and value as three MutableStates.
                // The first invoke argument must be an AnimatedVisibilityScope.
                return CareReportFormCardKt.SpeechInputField((String) this.subject, (CoroutineScope) this.scope, (SeniorCareSpeechUiContext) this.context, (Function1) this.handler, (MutableState) this.state, (MutableState) this.extra, (MutableState) this.value, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                // Only variant 1 unboxes the Integer before the call, while 0 and 2 pass it boxed,
                // so here a null third argument throws NullPointerException.
                VehicleInspectionSpeechButtonUiViewState.Content content = (VehicleInspectionSpeechButtonUiViewState.Content) this.subject;
                VehicleInspectionSpeechButtonUiViewModel viewModel = (VehicleInspectionSpeechButtonUiViewModel) this.scope;
                SharedGatesViewModel gatesViewModel = (SharedGatesViewModel) this.context;
                VehicleInspectionImpl inspection = (VehicleInspectionImpl) this.handler;
                HapticFeedback hapticFeedback = (HapticFeedback) this.extra;
                State secondState = (State) this.value;
                AnimatedVisibilityScope SpeechButtonContent = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // In this call state is the fifth argument and value the seventh, with the haptic
                // feedback between them.
                return InspectionSpeechButtonUIOverlayKt.speechButtonContent(content, viewModel, gatesViewModel, inspection, this.state, hapticFeedback, secondState, SpeechButtonContent, composer, intValue);
            default:
                return NameRecordingsCollectionKt.personSelectionColumn((NameRecordingState.Main.Selection.Single) this.subject, (Function1) this.handler, (CoroutineScope) this.scope, (FlexibleSheetState) this.context, (Function0) this.extra, (List) this.value, (MutableState) this.state, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }

    /**
     * Arguments map out of order: obj2 goes to scope, obj3 to context and obj4 to handler, so
     * callers must follow this mapping rather than the field order. A variant other than 0 or 1
     * reaches the default branch, which casts the fields as personSelectionColumn expects.
     */
    public NameRecordingsComposable(Object obj, Object obj2, Object obj3, Object obj4, State state, Object obj5, State state2, int i) {
        this.variant = i;
        this.subject = obj;
        this.scope = obj2;
        this.context = obj3;
        this.handler = obj4;
        this.state = state;
        this.extra = obj5;
        this.value = state2;
    }
}
