/*
 * Holds the arguments for one deferred composable call and, when invoked with a Composer and a
 * change value, forwards them to one of two targets. Which target runs depends on the constructor
 * that built the instance. The first constructor sets index 0 and leads to
 * SISConversationCardPartsKt.a; the second sets index 1 and leads to SheetDefaultsKt.C. Three
 * fields are shared between the two shapes with different runtime types, and invoke casts them
 * back according to index.
 */
package unnamed;

import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPartsKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class DeferredComposableCall implements Function2 {
    public final int index;
    public final float width;
    public final Function3 content;
    public final Object textOrState;
    public final boolean enabled;
    public final Function2 action;
    public final Function0 onClick;
    /**
     * Holds a Function1 for index 0 or a CoroutineScope for index 1. Likewise textOrState holds a
     * String or a SheetState, and secondaryCallback a Function0 or a Function2. The casts in
     * invoke hold only because each constructor fixes the index that matches the types it stores.
     */
    public final Object scopeOrHandler;
    public final Function secondaryCallback;

    public DeferredComposableCall(float width, Function3 content, String textOrState, boolean enabled, Function2 action, Function0 onClick, Function1 scopeOrHandler, Function0 secondaryCallback) {
        this.index = 0;
        this.width = width;
        this.content = content;
        this.textOrState = textOrState;
        this.enabled = enabled;
        this.action = action;
        this.onClick = onClick;
        this.scopeOrHandler = scopeOrHandler;
        this.secondaryCallback = secondaryCallback;
    }

    /**
     * Parameter order follows the argument order of SheetDefaultsKt.C in invoke, not the order of
     * the first constructor, so callers must keep to it.
     */
    public DeferredComposableCall(Function2 action, float width, SheetState textOrState, Function2 secondaryCallback, Function0 onClick, CoroutineScope scopeOrHandler, boolean enabled, Function3 content) {
        this.index = 1;
        this.action = action;
        this.width = width;
        this.textOrState = textOrState;
        this.secondaryCallback = secondaryCallback;
        this.onClick = onClick;
        this.scopeOrHandler = scopeOrHandler;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.index) {
            case 0:
                return SISConversationCardPartsKt.a(this.width, this.content, (String) this.textOrState, this.enabled, this.action, this.onClick, (Function1) this.scopeOrHandler, (Function0) this.secondaryCallback, (Composer) composer, (Integer) changed);
            default:
                return SheetDefaultsKt.C(this.action, this.width, (SheetState) this.textOrState, (Function2) this.secondaryCallback, this.onClick, (CoroutineScope) this.scopeOrHandler, this.enabled, this.content, (Composer) composer, (Integer) changed);
        }
    }
}
