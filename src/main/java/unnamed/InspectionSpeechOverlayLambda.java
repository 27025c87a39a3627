/*
 * Holds the content state, modifier, GateButtonBar and view model. When invoked with a Composer
 * and an int, it passes all four plus those two arguments to InspectionSpeechButtonUIOverlayKt.a
 * or .t.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.sdk.components.gate.GateButtonBar;
import de.daldaro.sdk.components.inspection.InspectionSpeechButtonUIOverlayKt;
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewModel;
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewState;

import kotlin.jvm.functions.Function2;

/** Two composable bodies sharing the same captures; the constructor used picks the body. */
public final class InspectionSpeechOverlayLambda implements Function2 {

    public final int mode;
    public final VehicleInspectionSpeechButtonUiViewState.Content content;
    public final Modifier modifier;
    public final GateButtonBar gateButtonBar;
    public final VehicleInspectionSpeechButtonUiViewModel viewModel;

    /**
     * Both constructors take the same types in different orders, so the argument order at the call
     * site chooses the body: content, modifier, bar, view model gives mode 0.
     */
    public InspectionSpeechOverlayLambda(VehicleInspectionSpeechButtonUiViewState.Content content, Modifier modifier, GateButtonBar gateButtonBar, VehicleInspectionSpeechButtonUiViewModel viewModel) {
        this.mode = 0;
        this.content = content;
        this.modifier = modifier;
        this.gateButtonBar = gateButtonBar;
        this.viewModel = viewModel;
    }

    /**
     * Content, view model, modifier, bar gives mode 1; the fields end up identical either way.
     */
    public InspectionSpeechOverlayLambda(VehicleInspectionSpeechButtonUiViewState.Content content, VehicleInspectionSpeechButtonUiViewModel viewModel, Modifier modifier, GateButtonBar gateButtonBar) {
        this.mode = 1;
        this.content = content;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.gateButtonBar = gateButtonBar;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unboxing cast: a null p2 throws NullPointerException, and a non-Integer throws
        // ClassCastException.
        int intValue = (Integer) p2;
        switch (mode) {
            case 0: return InspectionSpeechButtonUIOverlayKt.a(this.content, this.modifier, this.gateButtonBar, this.viewModel, composer, intValue);
            // Only mode 1 reaches here, since the constructors set nothing but 0 or 1.
            default: return InspectionSpeechButtonUIOverlayKt.t(this.content, this.modifier, this.gateButtonBar, this.viewModel, composer, intValue);
        }
    }
}
