/*
 * Captures one object, a long colour value and an int, and exposes them as a Compose function that
 * takes a Composer and an int. The mode picks NoValueRowKt.a (0), PullToRefreshKt.g (1) or
 * TextFieldImplKt.h (any other value). The captured object is cast to UiText, FloatProducer or
 * Function2 to match that call. The second constructor always fixes mode 2.
 */
package unnamed;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.settings.NoValueRowKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda7 implements Function2 {
    public final int switching_field;
    public final long color;
    /**
     * Its real type depends on the mode. A mismatch only shows up as ClassCastException when
     * invoke runs, not at construction.
     */
    public final Object argument;
    public final int changed;

    public ComposeContentLambda7(Object obj, long j, int i, int i2) {
        this.switching_field = i2;
        this.argument = obj;
        this.color = j;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        long j = this.color;
        int i = this.switching_field;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return NoValueRowKt.a((UiText) this.argument, j, this.changed, composer, intValue);
            case 1:
                return PullToRefreshKt.g((FloatProducer) this.argument, j, this.changed, composer, intValue);
            default:
                // Here the colour goes first and the object second, unlike the other two branches.
                return TextFieldImplKt.h(j, (Function2) this.argument, this.changed, composer, intValue);
        }
    }

    /**
     * Sets mode 2 without a parameter, so the Function2 given here always reaches
     * TextFieldImplKt.h.
     */
    public ComposeContentLambda7(long j, Function2 function2, int i) {
        this.switching_field = 2;
        this.color = j;
        this.argument = function2;
        this.changed = i;
    }
}
