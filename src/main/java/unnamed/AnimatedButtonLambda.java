/*
 * Packages three captured values into a four-argument function object and forwards each call to
 * one of two static functions in ButtonKt, picked by kind. The call arguments are cast in order to
 * an AnimatedContentScope, a Boolean, a Composer and an Integer, and the Boolean and Integer are
 * unboxed before they are passed on.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.ui.button.ButtonKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class AnimatedButtonLambda implements Function4 {
    // selects which button content composable is invoked
    public final int kind;
    public final Function3 content;
    public final Function3 primaryContent;
    public final State visibilityState;

    public AnimatedButtonLambda(Function3 content, Function3 primaryContent, State visibilityState, int kind) {
        this.kind = kind;
        this.content = content;
        this.primaryContent = primaryContent;
        this.visibilityState = visibilityState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Only kind 0 reaches ButtonKt.d. Every other value, negatives included, falls to
        // ButtonKt.f. A null or wrongly typed p2 or p4 throws before either call.
        switch (this.kind) {
            case 0:
                return ButtonKt.d(this.content, this.primaryContent, this.visibilityState, (AnimatedContentScope) p1, ((Boolean) p2).booleanValue(), (Composer) p3, ((Integer) p4).intValue());
            default:
                return ButtonKt.f(this.content, this.primaryContent, this.visibilityState, (AnimatedContentScope) p1, ((Boolean) p2).booleanValue(), (Composer) p3, ((Integer) p4).intValue());
        }
    }
}
