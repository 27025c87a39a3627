/*
 * Dispatches a one-argument call on the stored target according to the variant. Variant 0 expects
 * a String target and a SpanBuilder argument for span configuration. Any other value expects a
 * State target and an Offset tap position.
 */
package de.daldaro.core.mobile.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import de.daldaro.core.shared.tracing.SpanBuilder;

import kotlin.jvm.functions.Function1;

public final class SpeechButtonActionHandler implements Function1 {
    // Selects which lambda body handles the call.
    public final int variant;
    public final Object target;

    /**
     * Target and variant must agree, since invoke casts the target without checking it first.
     */
    public SpeechButtonActionHandler(Object o, int i) {
        this.variant = i;
        this.target = o;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        switch (this.variant) {
            case 0:
                return RunAsyncUserActionKt$launchUserAction$1.configureSpan((String) this.target, (SpanBuilder) o);
            default:
                return SpeechButtonKt$SpeechButton$3$1$2$1.onTap((State) this.target, (Offset) o);
        }
    }
}
