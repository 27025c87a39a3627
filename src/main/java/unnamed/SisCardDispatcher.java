/*
 * Merges three no-argument callbacks that share a coroutine scope, a SISConversationManager and a
 * Result into one Function0; the index fixed at construction picks which static function of
 * SISConversationCardKt receives the three values, with 0 and 1 mapped explicitly and every other
 * index going to the third.
 */
package unnamed;

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SisCardDispatcher implements Function0 {
    public final int index;
    public final CoroutineScope scope;
    public final SISConversationManager manager;
    public final SISConversationState.Result result;

    public SisCardDispatcher(CoroutineScope scope, SISConversationManager manager, SISConversationState.Result result, int index) {
        this.index = index;
        this.scope = scope;
        this.manager = manager;
        this.result = result;
    }

    /**
     * All captured values are final, so each call passes the same scope, manager and result that
     * existed when the instance was built.
     */
    @Override
    public final Object invoke() {
        int index = this.index;
        SISConversationState.Result result = this.result;
        SISConversationManager manager = this.manager;
        CoroutineScope scope = this.scope;
        switch (index) {
            case 0:
                return SISConversationCardKt.e(scope, manager, result);
            case 1:
                return SISConversationCardKt.b(scope, manager, result);
            default:
                return SISConversationCardKt.k(scope, manager, result);
        }
    }
}
