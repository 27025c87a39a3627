/*
 * Holds a string and a float size. When invoked, it forwards them with the Composer and int taken
 * from invoke's two arguments, to AvatarStackKt when kind is 0, or to UserDisplayNameTagKt for any
 * other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.AvatarStackKt;
import de.daldaro.core.mobile.ui.components.pills.UserDisplayNameTagKt;

import kotlin.jvm.functions.Function2;

public final class AvatarStackLambda implements Function2 {
    public final int kind;
    public final String text;
    public final float size;

    public AvatarStackLambda(String str, float size, int kind) {
        this.kind = kind;
        this.text = str;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AvatarStackKt.e(this.text, this.size, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return UserDisplayNameTagKt.a(this.text, this.size, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
