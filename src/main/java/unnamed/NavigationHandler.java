/*
 * Captures the arguments of a navigation-event handler call so it can be re-run later as a
 * function of a Composer and an int. invoke forwards the stored state, enabled flag, both
 * Function0 callbacks and the two stored ints to helper b for variant 0, or to g for any other
 * value. The Composer and the unboxed int follow those stored values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigationevent.compose.NavigationEventHandlerKt;
import androidx.navigationevent.compose.NavigationEventState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationHandler implements Function2 {
    public final int variant;
    public final NavigationEventState state;
    public final boolean enabled;
    public final Function0 first;
    public final Function0 second;
    /**
     * changed and defaults are passed through untouched in both branches, ahead of the Composer
     * and the invocation's own int.
     */
    public final int changed;
    public final int defaults;

    public NavigationHandler(NavigationEventState navigationEventState, boolean z, Function0 function0, Function0 function02, int i, int i2, int i3) {
        // The variant comes last in the constructor, after the two pass-through ints. Swapping
        // those arguments at a call site would store the wrong numbers and could change which
        // helper runs.
        this.variant = i3;
        this.state = navigationEventState;
        this.enabled = z;
        this.first = function0;
        this.second = function02;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return NavigationEventHandlerKt.b(this.state, this.enabled, this.first, this.second, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return NavigationEventHandlerKt.g(this.state, this.enabled, this.first, this.second, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
