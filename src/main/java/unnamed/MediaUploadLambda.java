/*
 * Captures a conversation view model and a media upload item as a no-argument function, and invoke
 * passes both to one of two static functions in ConversationScreenKt.
 */
package unnamed;

import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.states.MediaUploadItem;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import kotlin.jvm.functions.Function0;

public final class MediaUploadLambda implements Function0 {
    /**
     * Only 0 selects q; every other value selects h.
     */
    public final int switching_field;
    public final ConversationViewModel vm;
    public final MediaUploadItem file;

    public MediaUploadLambda(ConversationViewModel vm, MediaUploadItem file, int i) {
        this.switching_field = i;
        this.vm = vm;
        this.file = file;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return switch (this.switching_field) {
            case 0 -> ConversationScreenKt.q(this.vm, this.file);
            default -> ConversationScreenKt.h(this.vm, this.file);
        };
    }
}
