/*
 * Wraps a view model and a view-state content as a no-argument callback that forwards both to one
 * of two functions in InspectionSpeechButtonUIOverlayKt. The order of the constructor arguments
 * picks the branch: view model first sets kind 1, and content first sets kind 0.
 */
package unnamed;

import de.daldaro.sdk.components.inspection.InspectionSpeechButtonUIOverlayKt;
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewModel;
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewState;

import kotlin.jvm.functions.Function0;

public final class InspectionOverlayAction implements Function0 {

    public final int kind;
    public final VehicleInspectionSpeechButtonUiViewModel viewModel;
    public final VehicleInspectionSpeechButtonUiViewState.Content content;

    public InspectionOverlayAction(VehicleInspectionSpeechButtonUiViewModel viewModel,
            VehicleInspectionSpeechButtonUiViewState.Content content) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.content = content;
    }

    public InspectionOverlayAction(VehicleInspectionSpeechButtonUiViewState.Content content,
            VehicleInspectionSpeechButtonUiViewModel viewModel) {
        this.kind = 0;
        this.content = content;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // kind is final and only ever 0 or 1, so the default branch serves exactly the
        // view-model-first constructor.
        switch (kind) {
            case 0:
                return InspectionSpeechButtonUIOverlayKt.i(viewModel, content);
            default:
                return InspectionSpeechButtonUIOverlayKt.h(viewModel, content);
        }
    }
}
