/*
 * Wraps a callback and a CardAction as a no-argument Kotlin function. On invoke, the int fixed at
 * construction chooses which CardWithActionsKt helper receives both values.
 */
package unnamed;

import de.daldaro.core.mobile.speech.CardAction;
import de.daldaro.core.mobile.speech.CardWithActionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CardActionLambda implements Function0 {
    public final int switching_field;
    public final Function1 callback;
    public final CardAction action;

    public CardActionLambda(Function1 function1, CardAction cardAction, int i) {
        this.switching_field = i;
        this.callback = function1;
        this.action = cardAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switching_field;
        CardAction cardAction = this.action;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                return CardWithActionsKt.b(function1, cardAction);
            // Every mode other than 0 comes here, so 1, 2 or any other value all reach d.
            default:
                return CardWithActionsKt.d(function1, cardAction);
        }
    }
}
