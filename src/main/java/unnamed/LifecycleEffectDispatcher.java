/*
 * Wraps a lifecycle effect call so Compose can run it later. The captured keys, LifecycleOwner,
 * block and two int bit sets are passed, together with the Composer and int received on invoke, to
 * one of two functions of the lifecycle-compose LifecycleEffectKt file.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectDispatcher implements Function2 {
    public final int caseIndex;
    public final Object[] keys;
    public final LifecycleOwner owner;
    public final Function1 block;
    public final int changedBits;
    public final int defaultBits;

    /**
     * The case index is the last constructor argument; the two ints before it are stored as
     * changedBits and defaultBits, in that order.
     */
    public LifecycleEffectDispatcher(Object[] objArr, LifecycleOwner lifecycleOwner, Function1 function1, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.keys = objArr;
        this.owner = lifecycleOwner;
        this.block = function1;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // caseIndex 0 picks one target and every other value picks the other; both receive
        // identical arguments.
        switch (this.caseIndex) {
            case 0:
                return LifecycleEffectKt.h(this.keys, this.owner, this.block, this.changedBits, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LifecycleEffectKt.b(this.keys, this.owner, this.block, this.changedBits, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
