/*
 * Forwards each string a generic form card text slot receives, together with the slot's config, to
 * one of two helpers. Selector 0 routes to the lambda inside createTextFieldUi, and any other
 * value routes to the one inside createUiStates.
 */
package unnamed;

import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotKt;

import kotlin.jvm.functions.Function1;

public final class GenericTextSlotCallback implements Function1 {
    public final int selector;
    public final GenericFormCardTextSlotConfig config;

    public GenericTextSlotCallback(GenericFormCardTextSlotConfig genericFormCardTextSlotConfig, int selector) {
        this.selector = selector;
        this.config = genericFormCardTextSlotConfig;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object text) {
        // The argument is cast to String, so a non-String value throws ClassCastException, while
        // null passes through to the helper.
        switch (this.selector) {
            case 0:
                return GenericFormCardTextSlotKt.createTextFieldUi$lambda1$lambda0(this.config, (String) text);
            default:
                return GenericFormCardTextSlotKt.createUiStates$lambda0(this.config, (String) text);
        }
    }
}
