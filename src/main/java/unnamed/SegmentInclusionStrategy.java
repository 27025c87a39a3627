/*
 * Adapts a two-argument Kotlin function into Android's Layout.TextInclusionStrategy by passing the
 * function and both rectangles to AndroidLayoutApi34.a on every segment test.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

import androidx.compose.ui.text.android.AndroidLayoutApi34;

import kotlin.jvm.functions.Function2;

public final class SegmentInclusionStrategy implements Layout.TextInclusionStrategy {
    public final Function2 predicate;

    public SegmentInclusionStrategy(Function2 function2) {
        this.predicate = function2;
    }

    @Override
    public final boolean isSegmentInside(RectF rectF, RectF rectF2) {
        return AndroidLayoutApi34.a(this.predicate, rectF, rectF2);
    }
}
