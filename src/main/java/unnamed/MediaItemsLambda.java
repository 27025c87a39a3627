/*
 * Zero-argument callback that binds a Function1 and a MediaUploadItem. On invoke it hands both to
 * one MediaItemsKt function: p when classId is 0, g for any other value.
 */
package unnamed;

import io.intercom.android.sdk.m5.conversation.states.MediaUploadItem;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MediaItemsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaItemsLambda implements Function0 {
    public final int classId;
    public final MediaUploadItem item;
    public final Function1 action;

    /**
     * Argument order is function, then item, then classId; both targets receive the function
     * before the item.
     */
    public MediaItemsLambda(Function1 function1, MediaUploadItem mediaUploadItem, int classId) {
        this.classId = classId;
        this.action = function1;
        this.item = mediaUploadItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        Function1 function1 = this.action;
        MediaUploadItem mediaUploadItem = this.item;
        switch (i) {
            case 0:
                return MediaItemsKt.p(function1, mediaUploadItem);
            default:
                return MediaItemsKt.g(function1, mediaUploadItem);
        }
    }
}
