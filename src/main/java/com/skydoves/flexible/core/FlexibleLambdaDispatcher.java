/*
 * Packs a captured object and an int so that one Function1 class serves three callbacks in the
 * bottom-sheet code. invoke casts both to the types its chosen static helper expects.
 */
package com.skydoves.flexible.core;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * {@link Function1} that forwards to one of several lambda bodies, chosen by {@code selector}.
 */
public final class FlexibleLambdaDispatcher implements Function1 {
    public final int selector;
    public final Object target;

    @Override
    public final Object invoke(Object arg1) {
        int index = this.selector;
        Object obj = this.target;
        return switch (index) {
            case 0 -> FlexibleBottomSheetPopupKt.e((FlexibleBottomSheetWindow) obj, (DisposableEffectScope) arg1);
            case 1 -> ScrimKt$Scrim$dismissSheet$1$1.a((Function0) obj, (Offset) arg1);
            // Selectors other than 0 and 1 land here, so the target must then be a Placeable or
            // the cast throws ClassCastException.
            default -> SwipeAnchorsModifier.a((Placeable) obj, (Placeable.PlacementScope) arg1);
        };
    }

    public FlexibleLambdaDispatcher(Object obj, int func) {
        this.selector = func;
        this.target = obj;
    }
}
