/*
 * Captures two Savers and, when given a List, hands all three to one of two remember utility
 * helpers chosen by kind.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.internal.RememberUtilsKt;
import androidx.compose.runtime.saveable.Saver;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RememberSaverFunction implements Function1 {
    public final int kind;
    public final Saver firstSaver;
    public final Saver secondSaver;

    public RememberSaverFunction(Saver saver, Saver saver2, int i) {
        this.kind = i;
        this.firstSaver = saver;
        this.secondSaver = saver2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Saver saver = this.firstSaver;
        Saver saver2 = this.secondSaver;
        switch (this.kind) {
            case 0:
                // The argument must be a List; kind 0 uses d and any other value uses c, and both
                // receive the savers in the same order.
                return RememberUtilsKt.d(saver, saver2, (List) obj);
            default:
                return RememberUtilsKt.c(saver, saver2, (List) obj);
        }
    }
}
