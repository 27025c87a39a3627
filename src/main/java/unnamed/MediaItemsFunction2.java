/*
 * Holds a size, a color and two counts. When invoked with a Composer and an Integer, it forwards
 * all of them to MediaItemsKt.k when kind is 0, or to MediaItemsKt.i for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MediaItemsKt;

import kotlin.jvm.functions.Function2;

public final class MediaItemsFunction2 implements Function2 {
    public final int kind;
    public final float size;
    public final long color;
    public final int countA;
    public final int countB;

    public MediaItemsFunction2(float size, long color, int countA, int countB, int kind) {
        this.kind = kind;
        this.size = size;
        this.color = color;
        this.countA = countA;
        this.countB = countB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer, since it is unboxed before either call.
        switch (kind) {
            case 0:
                return MediaItemsKt.k(size, color, countA, countB, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MediaItemsKt.i(size, color, countA, countB, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
