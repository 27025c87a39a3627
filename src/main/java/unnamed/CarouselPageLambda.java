/*
 * Carousel page content is a four-argument function object that Compose calls once per page. It
 * unboxes the pager scope, page index, composer and change flags. It then forwards them, together
 * with the carousel state, page size and content captured at construction, to one of two
 * CarouselKt helpers chosen by selector.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselPageSize;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

public final class CarouselPageLambda implements Function4 {
    public final int selector;
    public final CarouselState carouselState;
    public final CarouselPageSize pageSize;
    public final Function4 content;

    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        // Selector 0 jumps to an empty label, leaves the switch and reaches CarouselKt.l below.
        // Every other value, for example 1 or -1, returns through CarouselKt.c. Either way, a null
        // page or flag argument throws NullPointerException on unboxing, and a wrongly typed
        // argument throws ClassCastException.
        switch (this.selector) {
            default: {
                PagerScope pagerScope = (PagerScope) scopeArg;
                int page = (Integer) pageArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return CarouselKt.c(this.carouselState, this.pageSize, this.content, pagerScope, page, composer, changed);
            }
            case 0:
        }
        PagerScope pagerScope = (PagerScope) scopeArg;
        int page = (Integer) pageArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        return CarouselKt.l(this.carouselState, this.pageSize, this.content, pagerScope, page, composer, changed);
    }

    public CarouselPageLambda(CarouselState carouselState, CarouselPageSize carouselPageSize, Function4 function4, int selector) {
        this.selector = selector;
        this.carouselState = carouselState;
        this.pageSize = carouselPageSize;
        this.content = function4;
    }
}
