/*
 * Captures a float, a Modifier, two longs and two int flags. When invoked with a Composer and an
 * Integer, it forwards them unchanged to ProgressIndicatorKt.C for index 0 or to StarRatingKt.d
 * otherwise. The two constructors differ only in parameter order, and that order alone fixes the
 * index.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.survey.ui.questiontype.numericscale.StarRatingKt;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {

    public final int switchIndex;
    public final Modifier modifier;
    public final long primaryColor;
    public final long secondaryColor;
    public final int changedFlags;
    public final int changedFlags2;
    public final float size;

    /**
     * Putting the float first selects index 0 and the ProgressIndicatorKt call.
     */
    public ProgressIndicatorLambda(float size, Modifier modifier, long primaryColor, long secondaryColor, int changedFlags, int changedFlags2) {
        this.switchIndex = 0;
        this.size = size;
        this.modifier = modifier;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass the same six values in the same order, so the constructor order
        // affects only the branch taken, not the arguments.
        switch (this.switchIndex) {
            case 0:
                return ProgressIndicatorKt.C(this.size, this.modifier, this.primaryColor, this.secondaryColor, this.changedFlags, this.changedFlags2, (Composer) obj, (Integer) obj2);
            default:
                return StarRatingKt.d(this.size, this.modifier, this.primaryColor, this.secondaryColor, this.changedFlags, this.changedFlags2, (Composer) obj, (Integer) obj2);
        }
    }

    /**
     * Putting the Modifier first, with the float third, selects index 1 and the StarRatingKt call.
     */
    public ProgressIndicatorLambda(Modifier modifier, long primaryColor, float size, long secondaryColor, int changedFlags, int changedFlags2) {
        this.switchIndex = 1;
        this.modifier = modifier;
        this.primaryColor = primaryColor;
        this.size = size;
        this.secondaryColor = secondaryColor;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
}
