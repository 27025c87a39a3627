/*
 * Deferred call on one captured CarouselPageSize: invoke returns CarouselKt.n of it when the
 * selector is 0, and CarouselKt.p for any other selector value.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselPageSize;

import kotlin.jvm.functions.Function0;

public final class CarouselPageSizeFunction implements Function0 {
    public final int selector;
    public final CarouselPageSize pageSize;

    public CarouselPageSizeFunction(CarouselPageSize carouselPageSize, int i) {
        this.selector = i;
        this.pageSize = carouselPageSize;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        CarouselPageSize carouselPageSize = this.pageSize;
        // Only 0 is special; 1, 2 or a negative value all take the default branch.
        switch (i) {
            case 0:
                return CarouselKt.n(carouselPageSize);
            default:
                return CarouselKt.p(carouselPageSize);
        }
    }
}
