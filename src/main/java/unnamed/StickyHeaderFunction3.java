/*
 * Captures five float sizes and a long colour value in a three-argument Kotlin function that takes
 * a LazyItemScope, a Composer and an Integer. It forwards them to FloatingStickyHeaderKt.c when
 * the variant is 0 and to FloatingStickyHeaderKt.e for any other variant. The values are passed in
 * constructor order: three sizes, then the colour, then two more sizes.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.listutils.FloatingStickyHeaderKt;

import kotlin.jvm.functions.Function3;

public final class StickyHeaderFunction3 implements Function3 {
    public final long color;
    public final float fifthSize;
    public final float firstSize;
    public final float fourthSize;
    public final float secondSize;
    public final float thirdSize;
    public final int variant;

    /**
     * The colour sits fourth among the parameters, between the third and fourth sizes, and keeps
     * that position in both target calls.
     */
    public StickyHeaderFunction3(float f, float f2, float f3, long j, float f4, float f5, int i) {
        this.variant = i;
        this.firstSize = f;
        this.secondSize = f2;
        this.thirdSize = f3;
        this.color = j;
        this.fourthSize = f4;
        this.fifthSize = f5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                // Unboxing throws NullPointerException if the Integer argument is null.
                int intValue = ((Integer) obj3).intValue();
                return FloatingStickyHeaderKt.c(this.firstSize, this.secondSize, this.thirdSize, this.color, this.fourthSize, this.fifthSize, lazyItemScope, composer, intValue);
            // Every variant other than 0, negatives included, uses FloatingStickyHeaderKt.e with
            // the same arguments.
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return FloatingStickyHeaderKt.e(this.firstSize, this.secondSize, this.thirdSize, this.color, this.fourthSize, this.fifthSize, lazyItemScope2, composer2, intValue2);
        }
    }
}
