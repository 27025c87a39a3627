/*
 * Runs one of two actions for a senior-care speech button's content. The constructor used decides
 * the variant, and invoke passes the stored content and Function1 to the matching static function
 * and returns its result.
 */
package unnamed;

import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonAndIndicatorsKt;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpeechButtonAction implements Function0 {
    public final int variant;
    public final Function1 onClick;
    public final SeniorCareSpeechButtonUiViewState.Content content;
    /**
     * Taking the Function1 first selects variant 0, runContentAction. The constructor below takes
     * the same two values in reverse order and selects variant 1, runAlternateContentAction, so
     * argument order alone picks the behavior.
     */
    public SpeechButtonAction(Function1 onClick, SeniorCareSpeechButtonUiViewState.Content content) {
        this.variant = 0;
        this.onClick = onClick;
        this.content = content;
    }

    public SpeechButtonAction(SeniorCareSpeechButtonUiViewState.Content content,
                                               Function1 onClick) {
        this.variant = 1;
        this.content = content;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0 takes the alternate action; both calls receive content first
        // and onClick second.
        switch (this.variant) {
            case 0:
                return SeniorCareSpeechButtonAndIndicatorsKt.runContentAction(this.content, this.onClick);
            default:
                return SeniorCareSpeechButtonAndIndicatorsKt.runAlternateContentAction(this.content, this.onClick);
        }
    }
}
