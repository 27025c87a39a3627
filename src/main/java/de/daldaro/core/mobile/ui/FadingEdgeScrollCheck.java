/*
 * Answers a yes/no question about a FadingEdgeModifier's scroll position each time it is invoked,
 * by calling the read method again rather than storing a result. Variant 0 reads the start-edge
 * check and any other value reads the end-edge check. The primitive result is boxed as Boolean to
 * fit Function0.
 */
package de.daldaro.core.mobile.ui;

import kotlin.jvm.functions.Function0;

public final class FadingEdgeScrollCheck implements Function0 {
    // Selects which scroll state is read.
    public final int variant;
    public final FadingEdgeModifier modifier;

    public FadingEdgeScrollCheck(FadingEdgeModifier modifier, int i) {
        this.variant = i;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        FadingEdgeModifier fadingEdgeModifier = this.modifier;
        switch (i) {
            case 0:
                return Boolean.valueOf(FadingEdgeModifier$collectScrollChanges$1$1.readStartScrollState(fadingEdgeModifier));
            default:
                return Boolean.valueOf(FadingEdgeModifier$collectScrollChanges$1$2.readEndScrollState(fadingEdgeModifier));
        }
    }
}
