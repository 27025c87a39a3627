/*
 * Function2 that takes two Float arguments. It passes them to one of two static functions in
 * CarouselKt, after the captured Density, first float, CarouselState and the other two floats. The
 * constructor's type chooses the function.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

final public class CarouselLayoutFunction implements Function2 {
    public final int type;
    public final Density density;
    public final float firstValue;
    public final CarouselState carouselState;
    public final float secondValue;
    public final float thirdValue;

    public CarouselLayoutFunction(Density density, float f, CarouselState carouselState, float f2, float f3, int i) {
        this.type = i;
        this.density = density;
        this.firstValue = f;
        this.carouselState = carouselState;
        this.secondValue = f2;
        this.thirdValue = f3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are unboxed before the switch, so a null or non-Float argument throws for
        // either type. Type 0 goes to CarouselKt.a and any other value to CarouselKt.r.
        float floatValue = ((Float) obj).floatValue();
        float floatValue1 = ((Float) obj2).floatValue();
        switch (this.type) {
            case 0:
                return CarouselKt.a(this.density, this.firstValue, this.carouselState, this.secondValue, this.thirdValue, floatValue, floatValue1);
            default:
                return CarouselKt.r(this.density, this.firstValue, this.carouselState, this.secondValue, this.thirdValue, floatValue, floatValue1);
        }
    }
}
