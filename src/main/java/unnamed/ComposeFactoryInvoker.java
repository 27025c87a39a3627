/*
 * Zero-argument function object whose index, fixed at construction, selects which one of thirty
 * static calls invoke runs and returns. Indexes 0 to 28 map one-to-one to calls on toolbar,
 * form-card, Flutter configuration, speech-button view model and focus-point classes. Every other
 * index, including negative ones, falls through to the font resource call in the default branch.
 * One class can thus serve as many separate Function0 instances, and the creator must pass the
 * index that matches the call it wants.
 */
package unnamed;

import androidx.compose.material3.FloatingToolbarKt;

import de.daldaro.core.mobile.generated.resources.Font0_commonMainKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FocusedChartingFormCardKt;
import de.daldaro.modelinference.focuspoint.FocusPoint;
import de.daldaro.sdk.binding.flutter.FlutterConfigurationManager;
import de.daldaro.sdk.binding.flutter.FlutterInternalSeniorCareSpeechButtonUIViewModel;

import kotlin.jvm.functions.Function0;

public final class ComposeFactoryInvoker implements Function0 {
    /**
     * Set once in the constructor, so an instance always performs the same call; renumbering the
     * cases would send existing instances to a different call without any error.
     */
    public final int index;

    public ComposeFactoryInvoker( int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Nothing is kept between calls, so each invoke runs the selected static call again and
        // returns its result as is.
        switch (this.index) {
            case 0:
                return FloatingToolbarKt.f();
            case 1:
                return FloatingToolbarKt.q();
            case 2:
                return FluidIntakeFormCardKt.C();
            case 3:
                // Written fully qualified because the imported FluidIntakeFormCardKt, used in case
                // 2, is the seniorcare class, while this one is the hospital class.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt.x();
            case 4:
                // Cases 4 to 9 go to FlutterConfigurationManager's CallbackPayload variants and to
                // CallbackType.
                return FlutterConfigurationManager.CallbackPayload.a();
            case 5:
                return FlutterConfigurationManager.CallbackPayload.Default.b();
            case 6:
                return FlutterConfigurationManager.CallbackPayload.Result.b();
            case 7:
                return FlutterConfigurationManager.CallbackPayload.Vitals.b();
            case 8:
                return FlutterConfigurationManager.CallbackPayload.Vitals.c();
            case 9:
                return FlutterConfigurationManager.CallbackType.a();
            case 10:
                // Cases 10 to 20 cover the speech-button view action types; cases 21 to 26 cover
                // the view state types.
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewAction.a();
            case 11:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewAction.LaunchGates.b();
            case 12:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewAction.OnCloseAnySpeechUI.b();
            case 13:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewAction.OnCloseGatesUI.b();
            case 14:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewAction.OnCloseSisConversationUI.b();
            case 15:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewAction.OnHandsfreePress.b();
            case 16:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewAction.OnSkipOnboarding.b();
            case 17:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewAction.OnSpeechButtonPressIn.b();
            case 18:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewAction.OnSpeechButtonPressOut.b();
            case 19:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewAction.OnStartOnboarding.b();
            case 20:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewAction.OnStopHandsfreeRecording.b();
            case 21:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewState.a();
            case 22:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewState.Content.e();
            case 23:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewState.Content.d();
            case 24:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewState.Content.b();
            case 25:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewState.Content.c();
            case 26:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewState.Initial.b();
            case 27:
                return FocusPoint.Semantic.a();
            case 28:
                return FocusedChartingFormCardKt.e();
            // Any index not matched above, such as 29, 100 or -1, returns the Font0_commonMainKt
            // result.
            default:
                return Font0_commonMainKt.c();
        }
    }
}
