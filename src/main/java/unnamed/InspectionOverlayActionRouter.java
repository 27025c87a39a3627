/*
 * Acts as a no-argument callback that holds one inspection speech-button view model and a handle,
 * both fixed at construction. Each invoke passes that view model to one of five static overlay
 * functions and returns the result.
 */
package unnamed;

import de.daldaro.sdk.components.inspection.InspectionSpeechButtonUIOverlayKt;
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewModel;

import kotlin.jvm.functions.Function0;

public final class InspectionOverlayActionRouter implements Function0 {
    public final int $handle;
    public final VehicleInspectionSpeechButtonUiViewModel $viewModel;

    public InspectionOverlayActionRouter(final VehicleInspectionSpeechButtonUiViewModel $viewModel, final int $handle) {
        this.$handle = $handle;
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke() {
        // Handles 0 to 3 pick d, f, m and o; any other value, including negatives, reaches n.
        return switch (this.$handle) {
            case 0 -> InspectionSpeechButtonUIOverlayKt.d(this.$viewModel);
            case 1 -> InspectionSpeechButtonUIOverlayKt.f(this.$viewModel);
            case 2 -> InspectionSpeechButtonUIOverlayKt.m(this.$viewModel);
            case 3 -> InspectionSpeechButtonUIOverlayKt.o(this.$viewModel);
            default -> InspectionSpeechButtonUIOverlayKt.n(this.$viewModel);
        };
    }
}
