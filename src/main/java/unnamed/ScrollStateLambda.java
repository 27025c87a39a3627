/*
 * Binds a ScrollState to a no-argument function, and invoke hands it to one of five static
 * functions selected by switching_field.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;

import de.daldaro.core.mobile.ui.components.ScrollbarKt;
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetKt;
import de.daldaro.core.mobile.ui.contract.ContractFormKt;

import kotlin.jvm.functions.Function0;

public final class ScrollStateLambda implements Function0 {
    /**
     * Values 0 to 3 select the first four cases in order, and any other value, negatives included,
     * selects ScrollbarKt.b.
     */
    public final int switching_field;
    public final ScrollState scrollState;

    public ScrollStateLambda(ScrollState scrollState, int i) {
        this.switching_field = i;
        this.scrollState = scrollState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return switch (this.switching_field) {
            case 0 -> ContractBottomsheetKt.a(this.scrollState);
            case 1 -> ContractFormKt.f(this.scrollState);
            case 2 -> ScrollState.c(this.scrollState);
            case 3 -> ScrollState.a(this.scrollState);
            default -> ScrollbarKt.b(this.scrollState);
        };
    }
}
