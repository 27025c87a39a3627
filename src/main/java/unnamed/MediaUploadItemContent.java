/*
 * No-argument callback that holds an upload state, a Function1, a MediaUploadItem and a Function0.
 * When invoked, it passes all four in that order to one of two MediaItemsKt functions and returns
 * that function's result. The variant from the constructor picks the target: 0 calls e, and any
 * other value calls j.
 */
package unnamed;

import io.intercom.android.sdk.m5.conversation.states.MediaUploadItem;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MediaItemsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Lambda forwarding to the media upload item actions.
public final /* synthetic */ class MediaUploadItemContent implements Function0 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ MediaUploadItem.UploadState uploadState;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ MediaUploadItem item;
    public final /* synthetic */ Function0 action;

    public /* synthetic */ MediaUploadItemContent(MediaUploadItem.UploadState uploadState, Function1 function1, MediaUploadItem mediaUploadItem, Function0 function0, int i) {
        this.variant = i;
        this.uploadState = uploadState;
        this.callback = function1;
        this.item = mediaUploadItem;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is computed here. The values are passed exactly as they were captured at
        // construction.
        switch (this.variant) {
            case 0:
                return MediaItemsKt.e(this.uploadState, this.callback, this.item, this.action);
            default:
                return MediaItemsKt.j(this.uploadState, this.callback, this.item, this.action);
        }
    }
}
