/*
 * Draws one of two slots of the senior-care speech button inside an animated-visibility scope,
 * using one class for both. mode 0 draws the paused-sessions slot and any other mode the
 * hands-free indicator, each given the stored content and callback.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonAndIndicatorsKt;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SpeechButtonContentLambda implements Function3 {
    public final int mode;
    public final SeniorCareSpeechButtonUiViewState.Content content;
    public final Function1 callback;


    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int switchingField = this.mode;
        Function1 callback = this.callback;
        SeniorCareSpeechButtonUiViewState.Content content = this.content;
        switch (switchingField) {
            case 0:
                return SeniorCareSpeechButtonAndIndicatorsKt.pausedSessionsSlot(content, callback, (AnimatedVisibilityScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            default:
                return SeniorCareSpeechButtonAndIndicatorsKt.handsfreeIndicatorSlot(content, callback, (AnimatedVisibilityScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
        }
    }

    /**
     * The mode comes last in the parameter list, yet it is the field that picks which slot invoke
     * draws.
     */
    public SpeechButtonContentLambda(SeniorCareSpeechButtonUiViewState.Content content, Function1 callback, int switchingField) {
        this.mode = switchingField;
        this.content = content;
        this.callback = callback;
    }
}
