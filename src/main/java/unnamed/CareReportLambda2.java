/*
 * Defers one of two care-report card handlers as a no-argument Function0, storing a callback, a
 * coroutine scope, a MutableState and a speech UI context until invoke runs. Selector 0 calls
 * onCardActionsInvoked from the senior-care CareReportFormCardKt. Any other value calls
 * onGrammarRetry from the hospital package's class of the same name. Both calls get the same four
 * arguments.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class CareReportLambda2 implements Function0 {
    public final MutableState state;
    public final SeniorCareSpeechUiContext speechUiContext;
    public final int selector;
    public final Function1 callback;
    public final CoroutineScope coroutineScope;

    /**
     * Constructor order is callback, scope, state, context, selector, and invoke passes the first
     * four in that same order.
     */
    public CareReportLambda2(Function1 function1, CoroutineScope coroutineScope, MutableState mutableState, SeniorCareSpeechUiContext seniorCareSpeechUiContext, int selector) {
        this.selector = selector;
        this.callback = function1;
        this.coroutineScope = coroutineScope;
        this.state = mutableState;
        this.speechUiContext = seniorCareSpeechUiContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selector = this.selector;
        MutableState mutableState = this.state;
        SeniorCareSpeechUiContext seniorCareSpeechUiContext = this.speechUiContext;
        switch (selector) {
            case 0:
                return CareReportFormCardKt.CareReportFormCard$onCardActionsInvoked(this.callback, this.coroutineScope, mutableState, seniorCareSpeechUiContext);
            default:
                // Written with the full package because the imported CareReportFormCardKt is the
                // senior-care one; without it the name would resolve to that class instead.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.CareReportFormCard$onGrammarRetry(this.callback, this.coroutineScope, mutableState, seniorCareSpeechUiContext);
        }
    }
}
