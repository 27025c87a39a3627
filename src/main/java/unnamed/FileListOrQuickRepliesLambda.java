/*
 * Captures a list, a selection callback and an int key as a Compose function of (Composer, int).
 * When invoked, it forwards all of them to FileAttachmentListKt.a for kind 0, or to
 * QuickRepliesKt.d for any other kind, and returns that call's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickRepliesKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileAttachmentListKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FileListOrQuickRepliesLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 onSelect;
    public final int key;

    /**
     * key is the first parameter but is passed unchanged as the third argument of either call.
     */
    public FileListOrQuickRepliesLambda(final int key, final int kind, final List items, final Function1 onSelect) {
        this.kind = kind;
        this.items = items;
        this.onSelect = onSelect;
        this.key = key;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer)o;
        final int intValue = (int)o2;
        switch (kind) {
            default: {
                return QuickRepliesKt.d(this.items, this.onSelect, this.key, composer, intValue);
            }
            case 0: {
                return FileAttachmentListKt.a(this.items, this.onSelect, this.key, composer, intValue);
            }
        }
    }
}
