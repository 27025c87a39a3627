/*
 * A Function1 that carries two ints. For kind 0, it applies them to a TextFieldBuffer through
 * ImeEditCommand_androidKt.f. For any other kind, it applies them to a keyframes spline config
 * through SeniorCareReportAIErrorModalKt.configureRobotKeyframes. Both targets receive
 * leadingValue, then trailingValue, then the cast argument.
 */
package unnamed;

import androidx.compose.animation.core.KeyframesWithSplineSpec;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;

import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;

import kotlin.jvm.functions.Function1;

public final class TextFieldEditLambda implements Function1 {
    public final int leadingValue;
    public final int trailingValue;
    public final int kind;

    /**
     * The kind is the third constructor argument, placed after the two values. Passing arguments
     * as (kind, a, b) would silently swap roles.
     */
    public TextFieldEditLambda(int i, int i2, int i3) {
        this.kind = i3;
        this.leadingValue = i;
        this.trailingValue = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The unchecked cast means that passing a non-buffer argument to a kind 0 instance
                // throws ClassCastException.
                TextFieldBuffer textFieldBuffer = (TextFieldBuffer) obj;
                return ImeEditCommand_androidKt.f(this.leadingValue, this.trailingValue, textFieldBuffer);
            default:
                // Any kind other than 0 lands here, so the argument must be a
                // KeyframesWithSplineSpecConfig.
                KeyframesWithSplineSpec.KeyframesWithSplineSpecConfig keyframesWithSplineSpecConfig = (KeyframesWithSplineSpec.KeyframesWithSplineSpecConfig) obj;
                return SeniorCareReportAIErrorModalKt.configureRobotKeyframes(this.leadingValue, this.trailingValue, keyframesWithSplineSpecConfig);
        }
    }
}
