/*
 * Wraps one of two composable functions from LifecycleEffectKt as a two-argument Kotlin function
 * over a Composer and a boxed Int. On each call it passes the two Object values, the
 * LifecycleOwner, the Function1 and both captured ints unchanged, then the composer and the
 * unboxed int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectLambda2 implements Function2 {
    public final Object first;
    public final Object second;
    public final LifecycleOwner owner;
    public final Function1 callback;
    public final int key;
    public final int changedFlags;
    /**
     * Mode 0 selects m. Every other value selects i.
     */
    public final int mode;

    public LifecycleEffectLambda2(Object first, Object second, LifecycleOwner lifecycleOwner, Function1 callback, int key, int changedFlags, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.owner = lifecycleOwner;
        this.callback = callback;
        this.key = key;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Case 0 has no body, so it exits the switch and reaches the call to m below. Default
        // catches every other mode, even though it is listed first.
        switch (this.mode) {
            default: {
                Composer composer = (Composer)composerObj;
                int n = (Integer)changedObj;
                Object result = LifecycleEffectKt.i(this.first, this.second, this.owner, this.callback, this.key, this.changedFlags, composer, n);
                return result;
            }
            case 0: 
        }
        Composer composer = (Composer)composerObj;
        int n = (Integer)changedObj;
        Object result = LifecycleEffectKt.m(this.first, this.second, this.owner, this.callback, this.key, this.changedFlags, composer, n);
        return result;
    }
}
