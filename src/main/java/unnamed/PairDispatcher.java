/*
 * Function0 that defers a call on a stored Pair: mode 0 hands it to the ComponentRegistry builder
 * helper, every other mode to the coil utility helper.
 */
package unnamed;

import coil3.ComponentRegistry;
import coil3.util.UtilsKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PairDispatcher
    implements Function0
{

    public final int mode;
    public final Pair pair;

    public PairDispatcher(Pair pair, int mode)
    {
        this.mode = mode;
        this.pair = pair;
    }

    public final Object invoke()
    {
        switch (mode)
        {
        default:
            return UtilsKt.a(pair);

        case 0:
            return ComponentRegistry.Builder.a(pair);
        }
    }
}
