/*
 * Implements a two-argument Kotlin function that renders a preview of a captured file within a
 * captured modifier. invoke casts its arguments to the current Composer and a boxed int, and
 * passes them after the modifier, the file and two captured integers to one of three static
 * functions chosen by the variant. The changed and defaults integers are forwarded untouched.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.m5.preview.ui.PreviewUriKt;

import kotlin.jvm.functions.Function2;

public final class PreviewUriLambda implements Function2 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final Modifier modifier;
    public final IntercomPreviewFile file;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Variants 0 and 1 select their own function. Every other value, negative ones included,
        // uses the third.
        switch (this.variant) {
            case 0:
                // Argument order is the same in every branch: modifier, file, the two captured
                // integers, then the two call arguments.
                return PreviewUriKt.a(this.modifier, this.file, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return PreviewUriKt.i(this.modifier, this.file, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            default:
                return PreviewUriKt.d(this.modifier, this.file, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    public PreviewUriLambda(Modifier modifier, IntercomPreviewFile file, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.file = file;
        this.changed = changed;
        this.defaults = defaults;
    }
}
