/*
 * Holds the arguments of an Intercom avatar composable so it can be called again later as a
 * two-argument function taking a Composer and an Integer. The kind field selects which of two
 * AvatarIconKt functions receives the stored values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;

import kotlin.jvm.functions.Function2;

public final class AvatarIconLambda2 implements Function2 {
    public final int kind;
    public final AvatarWrapper wrapper;
    public final Modifier modifier;
    public final float size;
    public final int changed;
    public final int defaults;

    public AvatarIconLambda2(AvatarWrapper avatarWrapper, Modifier modifier, float f, int i, int i2, int i3) {
        this.kind = i3;
        this.wrapper = avatarWrapper;
        this.modifier = modifier;
        this.size = f;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 goes to d and any other value goes to g. The Composer and the boxed Integer are
        // cast from the generic arguments.
        switch (this.kind) {
            case 0:
                return AvatarIconKt.d(this.wrapper, this.modifier, this.size, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AvatarIconKt.g(this.wrapper, this.modifier, this.size, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
