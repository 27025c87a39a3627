/*
 * Exposes the modal actions layout's child placement as a Function1 that takes the layout
 * placement scope and returns placeChildren's result.
 */
package de.daldaro.core.mobile.ui.modal;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class ModalActionsPlacement implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        return BaseModalKt$ModalActionsLayout$2$1.placeChildren((Placeable.PlacementScope) o);
    }
}
