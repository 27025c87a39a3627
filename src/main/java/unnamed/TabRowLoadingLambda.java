/*
 * Two-argument function that forwards a Composer and an int, together with the values captured at
 * construction, to one of three composable helpers chosen by kind. Kinds 0 and 1 go to TabRowKt
 * targets with three content lambdas. Any other kind goes to LoadingIndicatorKt with a Function0,
 * a Shape and a List. The fields have loose types so that both shapes fit one class, and invoke
 * casts them back.
 */
package unnamed;

import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowLoadingLambda implements Function2 {
    public final int kind;
    public final Function firstContent;
    public final Object secondContent;
    public final Object items;
    public final int flags;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;

    /**
     * Used for kinds 0 and 1; the kind is the last argument.
     */
    public TabRowLoadingLambda(Modifier modifier, long containerColor, long contentColor, Function3 firstContent, Function2 secondContent, Function2 items, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.items = items;
        this.flags = flags;
    }

    /**
     * Sets kind to 2, which reaches the default branch; here firstContent holds a Function0,
     * secondContent a Shape and items a List.
     */
    public TabRowLoadingLambda(Function0 firstContent, Modifier modifier, long containerColor, long contentColor, Shape secondContent, List items, int flags) {
        this.kind = 2;
        this.firstContent = firstContent;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.secondContent = secondContent;
        this.items = items;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Function function = this.firstContent;
        switch (i) {
            case 0:
                // obj2 must be a non-null Integer, since it is unboxed for the final int
                // parameter.
                return TabRowKt.t(this.modifier, this.containerColor, this.contentColor, (Function3) function, (Function2) this.secondContent, (Function2) this.items, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return TabRowKt.b(this.modifier, this.containerColor, this.contentColor, (Function3) function, (Function2) this.secondContent, (Function2) this.items, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LoadingIndicatorKt.f((Function0) function, this.modifier, this.containerColor, this.contentColor, (Shape) this.secondContent, (List) this.items, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
