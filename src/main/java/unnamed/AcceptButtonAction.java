/*
 * Packs one of five no-argument callbacks into a single Function0. The constructor stores up to
 * six captured values and an id, and invoke() later casts those values to one static helper's
 * parameter types and returns that helper's result. The id is fixed at construction, so an
 * instance always runs the same branch. The two typed constructors set only ids 1 and 3, so the
 * six-slot constructor is the only way to reach ids 0, 2 and the default branch. Slot order
 * matters because invoke() casts by position, and a value in the wrong slot fails with
 * ClassCastException only when the callback runs.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.adapter.SupportedSurfaceCombination;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetKt;
import de.daldaro.core.mobile.ui.permission.RequestMicrophonePermissionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.util.ComposeOSPermissionManager;
import de.daldaro.core.mobile.util.OSPermission;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.survey.block.PdfAttachmentBlockKt;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AcceptButtonAction implements Function0 {
    // Selects which lambda body invoke() runs
    public final int lambdaId;
    // Captured values; their meaning depends on lambdaId
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * General form: lambdaId comes last and values are stored slot for slot in argument order, so
     * the caller must already place each value where the chosen branch casts it.
     */
    public AcceptButtonAction(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int i) {
        this.lambdaId = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Reads every slot into a local, then picks the branch; any id other than 0 to 3, negatives
     * included, falls through to the default branch.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.lambdaId;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                return CareReportFormCardKt.startSpeechRecognition((Function1) first, (CoroutineScope) second, (MutableState) third, (MutableState) fourth, (MutableState) fifth, (SeniorCareSpeechUiContext) sixth);
            case 1:
                // The helper's argument order differs from slot order: fourth (the Function2) is
                // passed second and second (the scope) third, which matches how the id-1
                // constructor fills the slots.
                return ContractBottomsheetKt.acceptClick((Function1) first, (Function2) fourth, (CoroutineScope) second, (State) fifth, (MutableState) third, (ScrollState) sixth);
            case 2:
                return PdfAttachmentBlockKt.b((Context) first, (BlockAttachment) second, (String) third, (String) fourth, (String) fifth, (String) sixth);
            case 3:
                return RequestMicrophonePermissionKt.handlePermissionStatus((ComposeOSPermissionManager) first, (OSPermission) fourth, (CoroutineScope) second, (MutableState) third, (State) fifth, (State) sixth);
            default:
                return SupportedSurfaceCombination.a((SupportedSurfaceCombination) first, (SupportedSurfaceCombination.FeatureSettings) second, (List) third, (LinkedHashMap) fourth, (List) fifth, (List) sixth);
        }
    }

    /**
     * Sets id 3 and scatters its arguments so the slots line up with the casts in case 3: the
     * permission goes to fourth, the scope to second and the MutableState to third.
     */
    public AcceptButtonAction(ComposeOSPermissionManager composeOSPermissionManager, OSPermission oSPermission, CoroutineScope coroutineScope, MutableState mutableState, State state, State state2) {
        this.lambdaId = 3;
        this.first = composeOSPermissionManager;
        this.fourth = oSPermission;
        this.second = coroutineScope;
        this.third = mutableState;
        this.fifth = state;
        this.sixth = state2;
    }

    /**
     * Sets id 1 the same way: the Function2 lands in fourth, the scope in second, the State in
     * fifth and the MutableState in third, as case 1 expects.
     */
    public AcceptButtonAction(Function1 function1, Function2 function2, CoroutineScope coroutineScope, State state, MutableState mutableState, ScrollState scrollState) {
        this.lambdaId = 1;
        this.first = function1;
        this.fourth = function2;
        this.second = coroutineScope;
        this.fifth = state;
        this.third = mutableState;
        this.sixth = scrollState;
    }
}
