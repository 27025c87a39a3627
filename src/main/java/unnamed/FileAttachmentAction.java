/*
 * Defers one of two file-attachment actions on a media item until it is invoked. Kind 0 calls
 * FileAttachmentListKt.b and any other kind calls FileAttachmentListKt.c, both with the stored
 * onClick callback and item.
 */
package unnamed;

import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileAttachmentListKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FileAttachmentAction implements Function0 {
    /**
     * Set once at construction, so each instance always runs the same branch.
     */
    public final int kind;
    public final Function1 onClick;
    public final Answer.MediaAnswer.MediaItem item;

    public FileAttachmentAction(final Function1 onClick, final Answer.MediaAnswer.MediaItem item, final int n) {
        this.kind = n;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return FileAttachmentListKt.c(this.onClick, this.item);
            }
            case 0: {
                return FileAttachmentListKt.b(this.onClick, this.item);
            }
        }
    }
}
