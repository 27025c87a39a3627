/*
 * Bundles an upload item with its click, remove and retry callbacks into a two-argument function.
 * Given the composer and an int, it renders through MediaItemsKt, choosing between two of its
 * functions by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.conversation.states.MediaUploadItem;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MediaItemsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaItemLambda implements Function2 {
    // selects which composable is invoked
    public final int kind;
    public final MediaUploadItem item;
    public final Function0 onClick;
    public final Function1 onRemove;
    public final Function1 onRetry;
    public final int changed;

    /**
     * The changed mask comes before kind in the arguments; kind 0 selects MediaItemsKt.d and any
     * other value selects MediaItemsKt.a.
     */
    public MediaItemLambda(MediaUploadItem mediaUploadItem, Function0 function0, Function1 function1, Function1 function12, int i, int i2) {
        this.kind = i2;
        this.item = mediaUploadItem;
        this.onClick = function0;
        this.onRemove = function1;
        this.onRetry = function12;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The int argument is unboxed from an Integer, so a null or non-Integer second argument
        // throws before rendering.
        int intValue = ((Integer) obj2).intValue();
        int changed = this.changed;
        switch (this.kind) {
            case 0:
                return MediaItemsKt.d(this.item, this.onClick, this.onRemove, this.onRetry, changed, composer, intValue);
            default:
                return MediaItemsKt.a(this.item, this.onClick, this.onRemove, this.onRetry, changed, composer, intValue);
        }
    }
}
