/*
 * Composable callback that renders the result body of a conversation card. It holds the card
 * dimension, two state objects, the conversation manager, the result, the inner state, three
 * action callbacks and a coroutine scope, and on each invocation hands all of them, plus the
 * composer and changed flags, to a single body renderer. Nothing is computed or changed here, so
 * the renderer alone decides layout and behaviour.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationInnerState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ConversationCardContent implements Function2 {
    public final float dimension;
    public final MutableState stateHolder;
    public final State state;
    public final SISConversationManager manager;
    public final SISConversationState.Result result;
    public final SISConversationInnerState innerState;
    /**
     * Takes no argument, unlike the two action callbacks below, which each take one.
     */
    public final Function0 onDismiss;
    public final Function1 onFirstAction;
    public final Function1 onSecondAction;
    public final CoroutineScope scope;

    /**
     * Assignments follow no particular order, but each field is final and set exactly once.
     */
    public ConversationCardContent(float dimension, MutableState stateHolder, State state, SISConversationManager manager, SISConversationState.Result result, SISConversationInnerState innerState, Function0 onDismiss, Function1 onFirstAction, Function1 onSecondAction, CoroutineScope scope) {
        this.dimension = dimension;
        this.innerState = innerState;
        this.result = result;
        this.scope = scope;
        this.manager = manager;
        this.stateHolder = stateHolder;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onDismiss = onDismiss;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer)p0;
        // The changed flags must arrive as a boxed Integer, or this cast throws.
        int changed = ((Integer)p1).intValue();
        // Argument order differs from field order (inner state before result, scope before
        // manager, dismiss after both actions); keep it matched to the renderer's parameters when
        // either side changes.
        return SISConversationCardKt.renderResultBody(this.dimension, this.innerState, this.result, this.scope, this.manager, this.stateHolder, this.onFirstAction, this.onSecondAction, this.onDismiss, this.state, composer, changed);
    }
}
