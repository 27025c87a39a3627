/*
 * Defers reading a width from a MultiParagraphIntrinsics until invoke is called, then returns it
 * boxed as a Float.
 */
package unnamed;

import androidx.compose.ui.text.MultiParagraphIntrinsics;

import kotlin.jvm.functions.Function0;

public final class ParagraphIntrinsicsSupplier implements Function0 {
    public final int variant;
    public final MultiParagraphIntrinsics intrinsics;

    public ParagraphIntrinsicsSupplier(MultiParagraphIntrinsics multiParagraphIntrinsics, int i) {
        this.variant = i;
        this.intrinsics = multiParagraphIntrinsics;
    }

    // Computes one of the intrinsic widths, chosen by the variant
    @Override
    public final Object invoke() {
        // Variant 0 reads through b; any other value reads through a.
        switch (this.variant) {
            case 0:
                return Float.valueOf(MultiParagraphIntrinsics.b(this.intrinsics));
            default:
                return Float.valueOf(MultiParagraphIntrinsics.a(this.intrinsics));
        }
    }
}
