/*
 * Captures the arguments of a lifecycle effect composable, namely three keys, a lifecycle owner,
 * an effects callback and two int flag words, so it can be invoked again as a Function2 with a
 * Composer and an Integer. invoke passes everything unchanged to LifecycleEffectKt.d for kind 0 or
 * to LifecycleEffectKt.k otherwise, adding the unboxed integer as the last argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectComposable implements Function2 {
    // Selects which lifecycle effect is composed.
    public final int kind;
    public final Object key1;
    public final Object key2;
    public final Object key3;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 effects;
    /**
     * changedFlags and defaultFlags are fixed at construction and reused unchanged on every call.
     * The Integer given to invoke is a separate value supplied by each caller.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public LifecycleEffectComposable(Object key1, Object key2, Object key3, LifecycleOwner lifecycleOwner, Function1 effects, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.lifecycleOwner = lifecycleOwner;
        this.effects = effects;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast happens before the switch, so an argument that is not a Composer fails
        // for every kind.
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                return LifecycleEffectKt.d(this.key1, this.key2, this.key3, this.lifecycleOwner, this.effects, this.changedFlags, this.defaultFlags, composer, ((Integer) obj2).intValue());
            default:
                return LifecycleEffectKt.k(this.key1, this.key2, this.key3, this.lifecycleOwner, this.effects, this.changedFlags, this.defaultFlags, composer, ((Integer) obj2).intValue());
        }
    }
}
