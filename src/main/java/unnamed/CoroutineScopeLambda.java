/*
 * Captures a coroutine scope and a one-argument callback as a no-argument Function0. invoke
 * forwards both to the function the variant picks. Variants 0 to 4 go to onboarding launchers, 5
 * to 7 to SISConversationCardKt launchers, and 8 and the default to two text-selection members of
 * Compose foundation.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;
import de.daldaro.sdk.api.seniorcare.components.OnboardingComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeLambda
implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final CoroutineScope scope;

    /**
     * The constructor takes the scope first, but every target receives the callback first and the
     * scope second.
     */
    public CoroutineScopeLambda(CoroutineScope coroutineScope, Function1 function1, int variant) {
        this.variant = variant;
        this.scope = coroutineScope;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Each instance keeps one variant, so a screen wiring several of these launchers needs one
        // instance per variant, possibly sharing the same scope and callback.
        switch (this.variant) {
            default: {
                return TextFieldSelectionState_androidKt.f(this.callback, this.scope);
            }
            case 8: {
                return TextFieldSelectionManager_androidKt.g(this.callback, this.scope);
            }
            case 7: {
                return SISConversationCardKt.launchWithinScope(this.callback, this.scope);
            }
            case 6: {
                return SISConversationCardKt.launchSubmitCallback(this.callback, this.scope);
            }
            case 5: {
                return SISConversationCardKt.launchConsentCallback(this.callback, this.scope);
            }
            case 4: {
                return OnboardingComponentKt.launchOnNext(this.callback, this.scope);
            }
            case 3: {
                return OnboardingComponentKt.launchPrevious(this.callback, this.scope);
            }
            case 2: {
                return OnboardingComponentKt.launchQuitOnboarding(this.callback, this.scope);
            }
            case 1: {
                return OnboardingComponentKt.launchPopupDismiss(this.callback, this.scope);
            }
            // Case 0 falls out of the switch to the final return, which calls
            // launchSpeechPrevious.
            case 0: 
        }
        return OnboardingComponentKt.launchSpeechPrevious(this.callback, this.scope);
    }
}
