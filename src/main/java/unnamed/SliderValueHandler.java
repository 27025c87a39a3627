/*
 * Turns a float callback into a call on a shared MutableFloatState. The constructor fixes a state
 * holder and a selector. Each invoke unboxes its Float argument and passes the state and that
 * value to one of thirteen static functions in the amplitude animation, fluid intake form card,
 * speech button and slider classes. The selector alone decides the target, so one class serves
 * call sites that differ only in which function handles the value.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;

import de.daldaro.core.mobile.ui.SpeechButtonKt;
import de.daldaro.core.mobile.ui.components.slider.DaldaroSliderKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt;
import de.daldaro.sdk.hospital.ui.components.AmplitudeAnimationKt;

import kotlin.jvm.functions.Function1;

public final class SliderValueHandler implements Function1 {
    /**
     * 0 to 11 select their own cases; any other value, negatives included, reaches the slider
     * function in the default branch.
     */
    public final int index;
    public final MutableFloatState state;

    public SliderValueHandler(MutableFloatState mutableFloatState, int n) {
        this.index = n;
        this.state = mutableFloatState;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.index;
        // The argument must be a non-null Float; null throws NullPointerException and other types
        // throw ClassCastException.
        float f2 = ((Float)object).floatValue();
        MutableFloatState mutableFloatState = this.state;
        int n2 = n;
        switch (n2) {
            case 0: {
                object = AmplitudeAnimationKt.c(mutableFloatState, f2);
                break;
            }
            // Cases 1 to 10 alternate between the seniorcare and hospital fluid intake form card
            // singletons. They are fully qualified because both classes share one simple name; the
            // imported name used in case 9 refers to the seniorcare one.
            case 1: {
                object = de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt.j(mutableFloatState, f2);
                break;
            }
            case 2: {
                object = de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt.d(mutableFloatState, f2);
                break;
            }
            case 3: {
                object = de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt.c(mutableFloatState, f2);
                break;
            }
            case 4: {
                object = de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt.b(mutableFloatState, f2);
                break;
            }
            case 5: {
                object = de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt.g(mutableFloatState, f2);
                break;
            }
            case 6: {
                object = de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt.a(mutableFloatState, f2);
                break;
            }
            case 7: {
                object = de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt.i(mutableFloatState, f2);
                break;
            }
            case 8: {
                object = de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt.e(mutableFloatState, f2);
                break;
            }
            case 9: {
                object = ComposableSingletons$FluidIntakeFormCardKt.e(mutableFloatState, f2);
                break;
            }
            case 10: {
                object = de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FluidIntakeFormCardKt.k(mutableFloatState, f2);
                break;
            }
            case 11: {
                object = SpeechButtonKt.d(mutableFloatState, f2);
                break;
            }
            default: {
                object = DaldaroSliderKt.d(mutableFloatState, f2);
            }
        }
        // The chosen function's result is returned as is, in place of the input object.
        return object;
    }
}
