/*
 * Captures the arguments of one of two speech-button composables and replays them as a Function2
 * taking a Composer and a changed-flags integer. The two constructors take similar values in
 * different orders and fill shared fields. stateOrAction holds a screen state for kind 0 or a
 * no-argument action for kind 1. actionOrViewModel holds a one-argument callback for kind 0 or a
 * view model for kind 1. invoke casts them back according to kind, so a field's content only makes
 * sense together with kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.SpeechButtonAlignment;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUIKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiScreenState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SpeechButtonComposeLambda implements Function2 {
    public final int kind;
    public final Object stateOrAction;
    public final Object actionOrViewModel;
    public final Modifier modifier;
    public final SpeechButtonAlignment alignment;
    /**
     * The three float values reach both targets in the same order.
     */
    public final float firstDp;
    public final float secondDp;
    public final float thirdDp;
    public final int changed;
    public final int defaults;

    /**
     * Kind 0 order: state, three dp values, alignment, callback, modifier, then the two flag
     * integers.
     */
    public SpeechButtonComposeLambda(SeniorCareSpeechUiScreenState stateOrAction, float firstDp, float secondDp, float thirdDp, SpeechButtonAlignment alignment, Function1 actionOrViewModel, Modifier modifier, int changed, int defaults) {
        this.kind = 0;
        this.stateOrAction = stateOrAction;
        this.firstDp = firstDp;
        this.secondDp = secondDp;
        this.thirdDp = thirdDp;
        this.alignment = alignment;
        this.actionOrViewModel = actionOrViewModel;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1 order: action, view model, modifier, alignment, three dp values, then the two flag
     * integers.
     */
    public SpeechButtonComposeLambda(Function0 stateOrAction, SeniorCareSpeechUiViewModel actionOrViewModel, Modifier modifier, SpeechButtonAlignment alignment, float firstDp, float secondDp, float thirdDp, int changed, int defaults) {
        this.kind = 1;
        this.stateOrAction = stateOrAction;
        this.actionOrViewModel = actionOrViewModel;
        this.modifier = modifier;
        this.alignment = alignment;
        this.firstDp = firstDp;
        this.secondDp = secondDp;
        this.thirdDp = thirdDp;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0:
                return SeniorCareSpeechUIKt.l((SeniorCareSpeechUiScreenState)this.stateOrAction, this.firstDp, this.secondDp, this.thirdDp
                        , this.alignment, (Function1)this.actionOrViewModel, this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)changedFlags);
            // Any kind other than 0 lands here; the constructors only ever set 0 or 1.
            default:
                return SeniorCareSpeechUIKt.m((Function0)this.stateOrAction, (SeniorCareSpeechUiViewModel)this.actionOrViewModel, this.modifier,
                        this.alignment, this.firstDp, this.secondDp, this.thirdDp, this.changed, this.defaults, (Composer)composer, (Integer)changedFlags);
        }
    }
}
