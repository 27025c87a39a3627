/*
 * Bridges the speech button indicator's two-argument frame callbacks to Function2. Each call
 * passes the stored ProduceStateScope together with a value and a velocity. Variant 0 drives the
 * rotation callback, and any other value drives the wiggle progress callback.
 */
package de.daldaro.core.mobile.ui.speechbutton;

import androidx.compose.runtime.ProduceStateScope;

import kotlin.jvm.functions.Function2;

public final class SpeechButtonAnimationFunction implements Function2 {
    // 0 drives the rotation, otherwise the wiggle progress.
    public final int variant;
    public final ProduceStateScope scope;

    public SpeechButtonAnimationFunction(ProduceStateScope scope, int i) {
        this.variant = i;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        // Unboxing happens before the switch, so a null value or velocity throws
        // NullPointerException whatever the variant.
        float value = (Float) o;
        float velocity = (Float) o1;
        switch (this.variant) {
            case 0:
                return SpeechButtonIndicatorKt$SpeechButtonIndicator$rotation$2$1.onFrame(this.scope, value, velocity);
            default:
                return SpeechButtonIndicatorKt$SpeechButtonIndicator$wiggleProgress$2$1.onFrame(this.scope, value, velocity);
        }
    }
}
