/*
 * Runs the speech button's press or release action against a Compose State, with variant 0 routing
 * to the press action and every other value to the release action. Both paths receive the same
 * State object given at construction.
 */
package de.daldaro.core.mobile.ui;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class SpeechButtonStateProvider implements Function0 {
    // Selects which lambda body handles the call.
    public final int variant;
    public final State state;

    public SpeechButtonStateProvider(State state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SpeechButtonKt$SpeechButton$3$1$2$1.onPressAction(this.state);
            default:
                return SpeechButtonKt$SpeechButton$3$1$2$1.onReleaseAction(this.state);
        }
    }
}
