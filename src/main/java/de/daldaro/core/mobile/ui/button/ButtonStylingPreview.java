/*
 * Exposes a composable styling-options row through Function3, taking the options state, the
 * Composer and an Integer and forwarding them in that order.
 */
package de.daldaro.core.mobile.ui.button;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ButtonStylingPreview implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object o, Object o1, Object o2) {
        return ComposableSingletons$ButtonPreviewsKt.stylingOptionsButtonRow((ButtonStylingOptionsState) o, (Composer) o1, (Integer) o2);
    }
}
