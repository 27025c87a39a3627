/*
 * Defers a call that renders shared gates until a Composer and an Integer arrive: the stored view
 * state, modifier, button bar, event callback and content function are passed, in that order, to
 * one of five SharedGatesKt functions chosen by variant. Variants 0 to 3 select g, d, f and j, and
 * any other value selects c. The two constructors store the same five values and differ only in
 * parameter order; both take the variant explicitly.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.sdk.components.gate.GateButtonBar;
import de.daldaro.sdk.components.gate.SharedGatesKt;
import de.daldaro.sdk.components.gate.SharedGatesViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SharedGatesContent implements Function2 {
    public final int variant;
    public final SharedGatesViewState state;
    public final Modifier modifier;
    public final GateButtonBar buttonBar;
    public final Function1 onEvent;
    public final Function2 content;

    public SharedGatesContent(SharedGatesViewState sharedGatesViewState, Modifier modifier, GateButtonBar gateButtonBar, Function1 function1, Function2 function2, int variant) {
        this.variant = variant;
        this.state = sharedGatesViewState;
        this.modifier = modifier;
        this.buttonBar = gateButtonBar;
        this.onEvent = function1;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        Function2 function2 = this.content;
        Function1 function1 = this.onEvent;
        GateButtonBar gateButtonBar = this.buttonBar;
        Modifier modifier = this.modifier;
        SharedGatesViewState sharedGatesViewState = this.state;
        // Every branch passes the same arguments in the same order, so only the target function
        // changes with variant.
        switch (variant) {
            case 0:
                // The Integer is unboxed before the call, so a null second argument throws
                // NullPointerException before any target runs.
                return SharedGatesKt.g(sharedGatesViewState, modifier, gateButtonBar, function1, function2, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return SharedGatesKt.d(sharedGatesViewState, modifier, gateButtonBar, function1, function2, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return SharedGatesKt.f(sharedGatesViewState, modifier, gateButtonBar, function1, function2, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return SharedGatesKt.j(sharedGatesViewState, modifier, gateButtonBar, function1, function2, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SharedGatesKt.c(sharedGatesViewState, modifier, gateButtonBar, function1, function2, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Here onEvent comes second and modifier third, unlike the first constructor; the stored
     * fields end up the same either way.
     */
    public SharedGatesContent(SharedGatesViewState sharedGatesViewState, Function1 function1, Modifier modifier, GateButtonBar gateButtonBar, Function2 function2, int variant) {
        this.variant = variant;
        this.state = sharedGatesViewState;
        this.onEvent = function1;
        this.modifier = modifier;
        this.buttonBar = gateButtonBar;
        this.content = function2;
    }
}
