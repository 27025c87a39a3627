/*
 * Holds the arguments for one of two speech-button composables and replays them when Compose
 * invokes it with a Composer and change flags. Each constructor fixes the variant and the
 * view-model type it accepts, and invoke passes the stored sizes, alignment, view model, modifier
 * and state on to the matching SeniorCareSpeechUIKt function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.SpeechButtonAlignment;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareHandsfreeSpeechUiViewModel;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUIKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiViewModel;
import de.daldaro.core.viewmodel.DaldaroViewModel;

import kotlin.jvm.functions.Function2;

public final class SpeechButtonContent implements Function2 {
    public final int variant;

    public final Modifier modifier;

    public final float firstSize;

    public final float secondSize;

    public final float thirdSize;

    public final SpeechButtonAlignment alignment;

    public final State state;

    /**
     * Typed as the common base so one field can hold either view model; invoke casts it back to
     * the type the constructor took.
     */
    public final DaldaroViewModel viewModel;

    /**
     * Selects variant 1 for the handsfree view model; state comes before modifier here, the same
     * order as the call made in invoke.
     */
    public SpeechButtonContent(float firstSize, float secondSize, float thirdSize, SpeechButtonAlignment alignment, SeniorCareHandsfreeSpeechUiViewModel viewModel, State state, Modifier modifier) {
        this.variant = 1;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.thirdSize = thirdSize;
        this.alignment = alignment;
        this.viewModel = viewModel;
        this.state = state;
        this.modifier = modifier;
    }

    /**
     * Selects variant 0; modifier comes before state, the same order as SeniorCareSpeechUIKt.i
     * takes them.
     */
    public SpeechButtonContent(float firstSize, float secondSize, float thirdSize, SpeechButtonAlignment alignment, SeniorCareSpeechUiViewModel viewModel, Modifier modifier, State state) {
        this.variant = 0;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.thirdSize = thirdSize;
        this.alignment = alignment;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The boxed Integer in changed is unboxed and passed as the change flags; an argument of
        // another type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return SeniorCareSpeechUIKt.i(this.firstSize, this.secondSize, this.thirdSize, this.alignment, (SeniorCareSpeechUiViewModel) this.viewModel, this.modifier, this.state, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SeniorCareSpeechUIKt.c(this.firstSize, this.secondSize, this.thirdSize, this.alignment, (SeniorCareHandsfreeSpeechUiViewModel) this.viewModel, this.state, this.modifier, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
