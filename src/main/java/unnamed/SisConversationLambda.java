/*
 * Captures the state, callbacks and styling of an SIS conversation card. As a four-argument
 * Compose callback, it forwards them together with an AnimatedContentScope, a Pair, the Composer
 * and an Integer to SISConversationCardKt.F.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationInnerState;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class SisConversationLambda implements Function4 {
    public final float cornerRadius;
    public final SISConversationInnerState innerState;
    public final SISConversationManager manager;
    public final Function0 onClose;
    public final Function1 onDismiss;
    public final Function1 onSpeechResult;
    public final CoroutineScope scope;
    public final SISConversationState.Result state;
    public final State visible;
    public final MutableState visibleState$delegate;

    /**
     * The constructor order differs from the order passed on: F receives the Result first, then
     * scope, manager, function1 as onSpeechResult, function12 as onDismiss, function0 as onClose,
     * the float, the inner state, the MutableState and finally the State. Both Function1
     * parameters share a type, so swapping them at a call site compiles and silently swaps the
     * callbacks.
     */
    public SisConversationLambda(float f, MutableState mutableState, State state, SISConversationManager sISConversationManager, SISConversationState.Result result, SISConversationInnerState sISConversationInnerState, Function0 function0, Function1 function1, Function1 function12, CoroutineScope coroutineScope) {
        this.state = result;
        this.scope = coroutineScope;
        this.manager = sISConversationManager;
        this.onSpeechResult = function1;
        this.onDismiss = function12;
        this.onClose = function0;
        this.cornerRadius = f;
        this.innerState = sISConversationInnerState;
        this.visibleState$delegate = mutableState;
        this.visible = state;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The last argument is unboxed, so a null Integer throws NullPointerException before F is
        // reached.
        return SISConversationCardKt.F(this.state, this.scope, this.manager, this.onSpeechResult, this.onDismiss, this.onClose, this.cornerRadius, this.innerState, this.visibleState$delegate, this.visible, (AnimatedContentScope) obj, (Pair) obj2, (Composer) obj3, ((Integer) obj4).intValue());
    }
}
