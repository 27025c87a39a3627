/*
 * Captures a Function5 as a Compose function of a Triple, a Composer and an int. It forwards all
 * four to MovableContentKt.i for kind 0, or to MovableContentKt.f for any other kind, and returns
 * that call's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import kotlin.Triple;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class MovableContentLambda implements Function3 {
    public final int kind;
    public final Function5 content;

    public MovableContentLambda(final int kind, final Function5 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int kind = this.kind;
        final Triple triple = (Triple)o;
        final Composer composer = (Composer)o2;
        final int intValue = (int)o3;
        switch (kind) {
            default: {
                return MovableContentKt.f(this.content, triple, composer, intValue);
            }
            case 0: {
                return MovableContentKt.i(this.content, triple, composer, intValue);
            }
        }
    }
}
