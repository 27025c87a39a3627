/*
 * Calls one of six functions on a SeniorCareSpeechButtonUiViewModel each time it is invoked,
 * picked by variant: 0 to 4 map to b, h, a, j and i of SeniorCareSpeechButtonUIOverlayKt, and any
 * other value maps to g. The view model is fixed at construction, so every call works on that same
 * instance, and the chosen function's result is returned unchanged.
 */
package unnamed;

import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUIOverlayKt;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewModel;

import kotlin.jvm.functions.Function0;

public final class SeniorCareSpeechButtonGetter implements Function0 {
    public final int variant;
    public final SeniorCareSpeechButtonUiViewModel viewModel;

    public SeniorCareSpeechButtonGetter(SeniorCareSpeechButtonUiViewModel seniorCareSpeechButtonUiViewModel, int variant) {
        this.variant = variant;
        this.viewModel = seniorCareSpeechButtonUiViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        SeniorCareSpeechButtonUiViewModel seniorCareSpeechButtonUiViewModel = this.viewModel;
        switch (variant) {
            case 0:
                return SeniorCareSpeechButtonUIOverlayKt.b(seniorCareSpeechButtonUiViewModel);
            case 1:
                return SeniorCareSpeechButtonUIOverlayKt.h(seniorCareSpeechButtonUiViewModel);
            case 2:
                return SeniorCareSpeechButtonUIOverlayKt.a(seniorCareSpeechButtonUiViewModel);
            case 3:
                return SeniorCareSpeechButtonUIOverlayKt.j(seniorCareSpeechButtonUiViewModel);
            case 4:
                return SeniorCareSpeechButtonUIOverlayKt.i(seniorCareSpeechButtonUiViewModel);
            // Negative values and values above 4 all arrive here.
            default:
                return SeniorCareSpeechButtonUIOverlayKt.g(seniorCareSpeechButtonUiViewModel);
        }
    }
}
