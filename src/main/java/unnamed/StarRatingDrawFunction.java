/*
 * Holds a star colour, a stroke width and a stroke colour, and passes them with the given
 * `DrawScope` to `StarRatingKt.a` each time it is invoked.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import io.intercom.android.sdk.survey.ui.questiontype.numericscale.StarRatingKt;

import kotlin.jvm.functions.Function1;

public final class StarRatingDrawFunction implements Function1 {
    public final long starColor;
    public final float strokeWidth;
    public final long strokeColor;

    @Override
    public final Object invoke(Object obj) {
        return StarRatingKt.a(this.starColor, this.strokeWidth, this.strokeColor, (DrawScope) obj);
    }

    /**
     * The constructor takes width first, but the call passes star colour first. Since both colours
     * are `long`, swapping them here would compile and draw with the colours exchanged.
     */
    public StarRatingDrawFunction(float strokeWidth, long starColor, long strokeColor) {
        this.starColor = starColor;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }
}
