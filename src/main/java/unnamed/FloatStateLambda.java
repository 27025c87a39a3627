/*
 * Supplies a float read from a captured MutableFloatState, boxed as a Float so it can serve as a
 * Function0 provider. Kind 0 reads through the report-error auto-close timer helper, and any other
 * kind reads through the speech button slider helper.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;

import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.SpeechButtonKt;

import kotlin.jvm.functions.Function0;

public final class FloatStateLambda implements Function0 {
    public final int kind;
    public final MutableFloatState state;

    public FloatStateLambda(MutableFloatState mutableFloatState, int i) {
        this.kind = i;
        this.state = mutableFloatState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(ReportAIErrorModalKt.autoCloseTimerProgress$lambda$4(this.state));
            default:
                return Float.valueOf(SpeechButtonKt.readSliderValue$lambda$6(this.state));
        }
    }
}
