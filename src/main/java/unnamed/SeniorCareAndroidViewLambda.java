/*
 * Binds a SeniorCareSpeechButtonUiContext and an enabled flag to a composable call. When Compose
 * supplies the Composer and change mask, it chooses between two functions by variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUiContext;
import de.daldaro.sdk.seniorcare.GetInternalSeniorCareAndroidViewKt;

import kotlin.jvm.functions.Function2;

public final class SeniorCareAndroidViewLambda implements Function2 {
    public final int variant;
    public final SeniorCareSpeechButtonUiContext uiContext;
    public final boolean enabled;

    public SeniorCareAndroidViewLambda(SeniorCareSpeechButtonUiContext uiContext, boolean enabled, int variant) {
        this.variant = variant;
        this.uiContext = uiContext;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The cast and the unboxing happen once before the switch and are shared by both branches.
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        switch (this.variant) {
            case 0:
                return GetInternalSeniorCareAndroidViewKt.a(this.uiContext, this.enabled, currentComposer, changedFlags);
            default:
                // Used for every variant other than 0.
                return SeniorCareSpeechButtonUiContext.a(this.uiContext, this.enabled, currentComposer, changedFlags);
        }
    }
}
