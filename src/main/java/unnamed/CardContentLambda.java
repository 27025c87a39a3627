/*
 * Holds a modifier, a string, a list, a callback and two int flags so they can be passed on when
 * the object is invoked as a Kotlin Function2 with a Composer and an Integer. The kind field,
 * fixed at construction, picks the target. Kind 0 calls ConversationHistoryCardKt.b, kind 1 calls
 * RecentTicketsCardKt.b, and every other value calls SettingsContentKt.m. All three get the same
 * argument order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.settings.SettingsContentKt;

import io.intercom.android.sdk.m5.components.ConversationHistoryCardKt;
import io.intercom.android.sdk.tickets.RecentTicketsCardKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda implements Function2 {
    /**
     * Read only by invoke; any value other than 0 or 1 lands in the default branch.
     */
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final List items;
    public final Function1 callback;
    public final int changed;
    public final int defaults;

    /**
     * Always sets kind 2, so objects built here reach SettingsContentKt.m through the default
     * branch; the parameter order differs from the other constructor.
     */
    public CardContentLambda(String text, List items, Function1 callback, Modifier modifier, int changed, int defaults) {
        this.kind = 2;
        this.text = text;
        this.items = items;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public CardContentLambda(Modifier modifier, String text, List items, Function1 callback, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.items = items;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Object result;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                result = ConversationHistoryCardKt.b(this.modifier, this.text, this.items, this.callback, this.changed, this.defaults, composer, intValue);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                result = RecentTicketsCardKt.b(this.modifier, this.text, this.items, this.callback, this.changed, this.defaults, composer, intValue);
                break;
            }
            default: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                result = SettingsContentKt.m(this.modifier, this.text, this.items, this.callback, this.changed, this.defaults, composer, intValue);
                break;
            }
        }
        return result;
    }
}
