/*
 * Captures a list of items, two callbacks and an index so that a LazyListScope builder can be
 * passed as a Function1. Index 0 forwards all four to the hospital wound development form card's
 * list builder. Any other index forwards them to the senior care wound photos section. In both
 * cases the received LazyListScope is the last argument, and the lambda returns that builder's
 * result.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundPhotosSectionKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WoundSectionLazyListBuilder implements Function1 {
    public final int lambdaIndex;
    public final int index;
    public final List items;
    public final Function1 onItemClick;
    public final Function1 onSelect;

    public WoundSectionLazyListBuilder(List items, Function1 onItemClick, int index, Function1 onSelect, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.items = items;
        this.onItemClick = onItemClick;
        this.index = index;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaIndex) {
            case 0:
                return WoundDevelopmentFormCardKt.u(this.items, this.onItemClick, this.index, this.onSelect, (LazyListScope) obj);
            default:
                return WoundPhotosSectionKt.d(this.items, this.onItemClick, this.index, this.onSelect, (LazyListScope) obj);
        }
    }
}
