/*
 * Wraps one of two composable functions from VitalFormCardKt as a Kotlin Function2 taking a
 * Composer and an Integer. The five MutableState holders and the callbacks object are captured at
 * construction. invoke unboxes its second argument to the changed-flags int and forwards
 * everything to VitalFormCardKt.b for kind 0, or to VitalFormCardKt.j for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.VitalFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.VitalFormCardKt$VitalFormCardPreview$callbacks$1$1;

import kotlin.jvm.functions.Function2;

public final class VitalFormCardLambda implements Function2 {
    public final VitalFormCardKt$VitalFormCardPreview$callbacks$1$1 callbacks;
    public final MutableState state5$delegate;
    public final int kind;
    public final MutableState state1$delegate;
    public final MutableState state2$delegate;
    public final MutableState state3$delegate;
    public final MutableState state4$delegate;

    /**
     * The states arrive in slot order 1 to 5 and are forwarded to both targets in that same order;
     * kind comes last.
     */
    public VitalFormCardLambda(MutableState state1$delegate, MutableState state2$delegate, MutableState state3$delegate,
                        MutableState state4$delegate, MutableState state5$delegate, VitalFormCardKt$VitalFormCardPreview$callbacks$1$1 callbacks, int kind) {
        this.kind = kind;
        this.state1$delegate = state1$delegate;
        this.state2$delegate = state2$delegate;
        this.state3$delegate = state3$delegate;
        this.state4$delegate = state4$delegate;
        this.state5$delegate = state5$delegate;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composable, Object n) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) composable;
                // Throws ClassCastException or NullPointerException unless the second argument is
                // a non-null Integer; the default branch below has the same requirement.
                int $changed = ((Integer) n).intValue();
                return VitalFormCardKt.b(this.state1$delegate, this.state2$delegate, this.state3$delegate, this.state4$delegate, this.state5$delegate, this.callbacks, $composer, $changed);
            }
            default: {
                Composer $composer = (Composer) composable;
                int $changed = ((Integer) n).intValue();
                return VitalFormCardKt.j(this.state1$delegate, this.state2$delegate, this.state3$delegate, this.state4$delegate, this.state5$delegate, this.callbacks, $composer, $changed);
            }
        }
    }
}
