/*
 * Wraps one of two Intercom preview composables as a Function2 that the Compose runtime calls with
 * a Composer and an Integer. Both branches get the same modifier, content scale, preview file and
 * the two captured ints; kind 0 calls PreviewUriKt.b and any other kind calls PreviewUriKt.k.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import io.intercom.android.sdk.m5.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.m5.preview.ui.PreviewUriKt;

import kotlin.jvm.functions.Function2;

public final class PreviewImageContent implements Function2 {

    public final int kind;

    public final Modifier modifier;

    public final ContentScale contentScale;

    public final IntercomPreviewFile file;

    public final int changed;

    public final int defaults;

    public PreviewImageContent(Modifier modifier, ContentScale contentScale, IntercomPreviewFile intercomPreviewFile, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.file = intercomPreviewFile;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second invoke argument is unboxed, so it must be a non-null Integer.
                return PreviewUriKt.b(this.modifier, this.contentScale, this.file, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PreviewUriKt.k(this.modifier, this.contentScale, this.file, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
