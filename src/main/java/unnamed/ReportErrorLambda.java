/*
 * Captures an action, a mutable state, a callback and a list as a function of a Composer and an
 * int. invoke forwards all four captured values, plus both arguments, to one of two static
 * functions in ReportAIErrorModalKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReportErrorLambda implements Function2 {
    /**
     * 0 selects w and any other value selects f.
     */
    public final int switching_field;
    public final Function0 action;
    public final MutableState state;
    public final Function1 callback;
    public final List items;

    public ReportErrorLambda(Function0 action, MutableState state, Function1 callback, List items, int i) {
        this.switching_field = i;
        this.action = action;
        this.state = state;
        this.callback = callback;
        this.items = items;
    }

    /**
     * The second argument is cast to Integer and unboxed, so it must be a non-null Integer, and
     * the first must be a Composer.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        return switch (this.switching_field) {
            case 0 ->
                    ReportAIErrorModalKt.w(this.action, this.state, this.callback, this.items, (Composer) composer, ((Integer) changed).intValue());
            default ->
                    ReportAIErrorModalKt.f(this.action, this.state, this.callback, this.items, (Composer) composer, ((Integer) changed).intValue());
        };
    }
}
