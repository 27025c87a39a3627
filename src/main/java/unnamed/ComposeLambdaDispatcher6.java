/*
 * Bundles two captured values with a kind number into one Function2, so a single class can stand
 * in for thirty different two-argument callbacks. invoke casts the captured pair and the two call
 * arguments to the types the chosen target expects and forwards them. For 27 of the 30 branches
 * the call arguments are a Composer and an Integer that is unboxed to an int. The fields are set
 * once by a constructor and never change, so one instance always calls the same target. A mismatch
 * between kind and the stored types surfaces only when invoke runs, as a ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.material3.TabRowKt$ScrollableTabRowImpl$1$scope$1$1;
import androidx.compose.material3.TabRowKt$TabRowImpl$1$scope$1$1;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.internal.TextFieldImplKt$DecoratedLabel$labelScope$1$1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.savedstate.serialization.SavedStateConfiguration;

import de.daldaro.core.mobile.auth.userselector.UserSelectorContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.SeverityPillKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireSizeValue;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.ValidateTireDataAxlesListKt;
import de.daldaro.core.mobile.modelmanager.UpdateStatus;
import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.core.mobile.settings.model.SettingsItem;
import de.daldaro.core.mobile.ui.modeldownload.SpeechUiModelDownloadCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.ImageSelection;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.syncmodal.content.SyncModalContentKt;
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenRootKt;
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenState;
import de.daldaro.core.mobile.ui.systemchecker.screens.SystemCheckerContentScreenKt;
import de.daldaro.core.mobile.ui.systemchecker.screens.SystemCheckerErrorScreenKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog;
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig;
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession;
import de.daldaro.sdk.hospital.ui.components.TranscriptionDebugBoxKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileContentKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenViewState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

public final class ComposeLambdaDispatcher6 implements Function2 {
    /**
     * Selects the target in invoke: 0 to 28 each have their own case, and every other value, 29
     * included, reaches WoundDevelopmentFormCardKt.x.
     */
    public final int kind;
    /**
     * Held as Object, so the cast in invoke is the only type check on it. In every case except 24
     * it is passed after first.
     */
    public final Object second;
    public final Object first;

    /**
     * Fixes kind at 24, whose branch passes second before first, so this constructor stores the
     * MutableState in second and the Function2 in first to match that order.
     */
    public ComposeLambdaDispatcher6(MutableState mutableState, Function2 function2) {
        this.kind = 24;
        this.second = mutableState;
        this.first = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                // Composable targets receive the Composer from arg1 and arg2 unboxed to an int. A
                // null arg2 would throw a NullPointerException on intValue.
                return SelectionContainerKt.g((Function2) first, (SelectionManager) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 1:
                return SeniorCareUserProfileContentKt.r((SeniorCareUserProfileScreenViewState.Content) first, (Function1) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 2:
                // Unlike the composable kinds, arg1 is cast to a SaverScope and arg2 is passed
                // through as a plain Object, with no cast or unboxing.
                return SerializableSaverKt.b((KSerializer) first, (SavedStateConfiguration) second, (SaverScope) arg1, arg2);
            case 3:
                // Kinds 3 to 5 all call SettingsContentKt but expect a general SettingsItem, a
                // Default button or a Dangerous button in first, so each needs its own kind.
                return SettingsContentKt.B((SettingsItem) first, (Function1) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 4:
                return SettingsContentKt.v((SettingsItem.TextWithButtons.Button.Default) first, (Function1) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 5:
                return SettingsContentKt.x((SettingsItem.TextWithButtons.Button.Dangerous) first, (Function1) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 6:
                return SeverityPillKt.a((ImageVector) first, (VehicleInspectionDefectCatalog.Defect.Severity) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 7:
                return SnackbarHostKt.e((Function3) first, (SnackbarData) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 8:
                return SnackbarKt.b((SnackbarData) first, (String) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 9:
                return SpeechUiModelDownloadCardKt.i((UpdateStatus) first, (Function1) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 10:
                // Kinds 10 and 12 both pass two lists to SyncModalContentKt, but kind 10 casts
                // second to ArrayList, so any other List implementation there fails the cast.
                return SyncModalContentKt.f((List) first, (ArrayList) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 11:
                return SyncModalContentKt.e((CoroutineScope) first, (PagerState) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 12:
                return SyncModalContentKt.i((List) first, (List) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 13:
                return SystemCheckerContentScreenKt.h((Function1) first, (SystemCheckerScreenState.Content) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 14:
                return SystemCheckerErrorScreenKt.a((Function1) first, (String) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 15:
                // Second is cast to KFunction, a Kotlin function reference, rather than to one of
                // the FunctionN interfaces.
                return SystemCheckerScreenRootKt.d((State) first, (KFunction) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 16:
                // Kinds 16 to 19 forward a Function3 from first to TabRowKt, with either a scope
                // object or a list in second. Kind 17 accepts any List, while kind 19 requires an
                // ArrayList.
                return TabRowKt.u((Function3) first, (TabRowKt$TabRowImpl$1$scope$1$1) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 17:
                return TabRowKt.k((Function3) first, (List) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 18:
                return TabRowKt.m((Function3) first, (TabRowKt$ScrollableTabRowImpl$1$scope$1$1) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 19:
                return TabRowKt.x((Function3) first, (ArrayList) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 20:
                return TextFieldImplKt.j((Function3) first, (TextFieldImplKt$DecoratedLabel$labelScope$1$1) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 21:
                // Kinds 21 and 22 take the call arguments in reverse order: arg2 is the Context
                // and arg1 the TextContextMenuBuilderScope. Both pass a CoroutineScope from
                // second.
                return TextFieldSelectionManager_androidKt.l((TextFieldSelectionManager) first, (CoroutineScope) second, (Context) arg2, (TextContextMenuBuilderScope) arg1);
            case 22:
                return TextFieldSelectionState_androidKt.b((TextFieldSelectionState) first, (CoroutineScope) second, (Context) arg2, (TextContextMenuBuilderScope) arg1);
            case 23:
                return TimePickerKt.p((TimePickerState) first, (TimePickerColors) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 24:
                // The only case that passes second before first; it pairs with the dedicated
                // constructor above.
                return TooltipKt.o((MutableState) second, (Function2) first, (Composer) arg1, ((Integer) arg2).intValue());
            case 25:
                return TranscriptionDebugBoxKt.b((HighLevelSpeechSession.Result) first, (String) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 26:
                // Both captured values are UiText, so a caller that swaps first and second gets no
                // cast error; the two texts simply arrive in the other order.
                return UserSelectorContentKt.c((UiText) first, (UiText) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 27:
                return ValidateTireDataAxlesListKt.d((Map) first, (TireSizeValue) second, (Composer) arg1, ((Integer) arg2).intValue());
            case 28:
                return VivendiPainFormCardContentKt.k((AssessmentConfig) first, (MutableState) second, (Composer) arg1, ((Integer) arg2).intValue());
            // Catch-all for every kind outside 0 to 28; first must be a Function0 and second an
            // ImageSelection.
            default:
                return WoundDevelopmentFormCardKt.x((Function0) first, (ImageSelection) second, (Composer) arg1, ((Integer) arg2).intValue());
        }
    }

    /**
     * General constructor. The caller must pair kind with first and second values of the types its
     * case casts to, because nothing checks this until invoke runs.
     */
    public ComposeLambdaDispatcher6(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
