/*
 * Routes a one-argument call to one of two handlers, chosen by the variant given at construction,
 * and passes the stored target along with the argument. Variant 0 treats the target as a
 * MutableFloatState and the argument as a Float for the timer update. Any other variant treats
 * them as a Function0 and a tap Offset for dismissal.
 */
package de.daldaro.core.mobile.speech.reportAIError;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReportAIErrorHandler implements Function1 {
    // Selects which lambda body handles the call.
    public final int variant;
    public final Object target;

    /**
     * The target's type must match the variant, because invoke casts it without checking.
     */
    public ReportAIErrorHandler(Object o, int i) {
        this.variant = i;
        this.target = o;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        switch (this.variant) {
            case 0:
                return ReportAIErrorModalKt$AutoCloseTimerBar$1$1$1.autoCloseTimerUpdate((MutableFloatState) this.target, (Float) o);
            default:
                return SeniorCareReportAIErrorModalKt$SeniorCareReportAIErrorModal$1$1$1$1.onTapDismiss((Function0) this.target, (Offset) o);
        }
    }
}
