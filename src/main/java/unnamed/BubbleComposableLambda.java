/*
 * Wraps one of three composable calls as a Function2, so it can be passed where a (Composer, Int)
 * lambda is expected. The variant picks which function receives the stored modifier, content and
 * two int values, together with the incoming composer and int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.shimmer.ShimmerSkeletonKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BubbleComposableLambda implements Function2 {
    /**
     * 0 calls HospitalPatientBubbleKt.m, 1 calls ResidentBubbleKt.p, and any other value calls
     * ShimmerSkeletonKt.d.
     */
    public final int variant;
    public final Modifier modifier;
    public final Function3 content;
    public final int widthValue;
    public final int heightValue;

    /**
     * Argument order: the two ints come before the variant, which is the last parameter.
     */
    public BubbleComposableLambda(Modifier modifier, Function3 function3, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.content = function3;
        this.widthValue = i;
        this.heightValue = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return HospitalPatientBubbleKt.m(this.modifier, this.content, this.widthValue, this.heightValue, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ResidentBubbleKt.p(this.modifier, this.content, this.widthValue, this.heightValue, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return ShimmerSkeletonKt.d(this.modifier, this.content, this.widthValue, this.heightValue, composer3, intValue3);
        }
    }
}
