/*
 * Replays a call to one of two AvatarIconKt functions as a two-argument function of a Composer and
 * a boxed int. The same eight captured arguments are passed to either target. The two constructors
 * take the same values in a different order, and that order alone sets the kind. Leading with the
 * Modifier gives kind 1 and calls j, and leading with the AvatarWrapper gives kind 0 and calls e.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;

import kotlin.jvm.functions.Function2;

public final class AvatarIconLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final AvatarWrapper avatarWrapper;
    public final Shape shape;
    public final boolean isActive;
    public final long size;
    public final Color backgroundColor;
    public final int changed;
    public final int defaults;

    /**
     * Modifier-first signature sets kind 1, so invoke forwards to AvatarIconKt.j.
     */
    public AvatarIconLambda(Modifier modifier, AvatarWrapper avatarWrapper, Shape shape, boolean isActive, long size, Color backgroundColor, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.avatarWrapper = avatarWrapper;
        this.shape = shape;
        this.isActive = isActive;
        this.size = size;
        this.backgroundColor = backgroundColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument must be a non-null Integer, because unboxing a null throws
                // NullPointerException before either target is reached.
                return AvatarIconKt.e(this.modifier, this.avatarWrapper, this.shape, this.isActive, this.size, this.backgroundColor, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AvatarIconKt.j(this.modifier, this.avatarWrapper, this.shape, this.isActive, this.size, this.backgroundColor, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * AvatarWrapper-first signature sets kind 0, so invoke forwards to AvatarIconKt.e; the stored
     * fields are identical to the other constructor's.
     */
    public AvatarIconLambda(AvatarWrapper avatarWrapper, Modifier modifier, Shape shape, boolean isActive, long size, Color backgroundColor, int changed, int defaults) {
        this.kind = 0;
        this.avatarWrapper = avatarWrapper;
        this.modifier = modifier;
        this.shape = shape;
        this.isActive = isActive;
        this.size = size;
        this.backgroundColor = backgroundColor;
        this.changed = changed;
        this.defaults = defaults;
    }
}
