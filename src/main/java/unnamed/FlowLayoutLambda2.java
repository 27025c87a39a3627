/*
 * Adapts a four-argument flow-layout content function into another Function4 taking an index, a
 * FlowLineInfo, a Composer and change flags. invoke unboxes and casts these, then calls
 * ContextualFlowLayoutKt.c when kind is 0 and ContextualFlowLayoutKt.b for any other kind, passing
 * the wrapped function first.
 */
package unnamed;

import androidx.compose.foundation.layout.ContextualFlowLayoutKt;
import androidx.compose.foundation.layout.FlowLineInfo;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

public final class FlowLayoutLambda2 implements Function4 {
    public final int kind;
    public final Function4 function;

    public FlowLayoutLambda2(Function4 function4, int i) {
        this.kind = i;
        this.function = function4;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        // Unboxing throws NullPointerException if an Integer argument is null, and a wrong
        // argument type throws ClassCastException before either target is called.
        int index = ((Integer) obj).intValue();
        FlowLineInfo flowLineInfo = (FlowLineInfo) obj2;
        Composer composer = (Composer) obj3;
        int changed = ((Integer) obj4).intValue();
        Function4 function4 = this.function;
        switch (i) {
            case 0:
                return ContextualFlowLayoutKt.c(function4, index, flowLineInfo, composer, changed);
            default:
                return ContextualFlowLayoutKt.b(function4, index, flowLineInfo, composer, changed);
        }
    }
}
