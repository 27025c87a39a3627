/*
 * Captures the arguments of a new conversation card composable so it can be called again with a
 * Composer and an Integer. Id 0 calls c and any other id calls g. Both receive the same captured
 * values in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.NewConversationCardKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NewConversationLambda implements Function2 {
    // Selects which new conversation card composable is recomposed.
    public final int id;
    public final HomeCards.HomeNewConversationData data;
    public final List items;
    public final AvatarWrapper avatarWrapper;
    public final Function0 action;
    /**
     * changed and defaults are fixed at construction and forwarded as they are. Only the Integer
     * given to invoke varies between calls.
     */
    public final int changed;
    public final int defaults;

    /**
     * The id is the last argument, after the two int values.
     */
    public NewConversationLambda(HomeCards.HomeNewConversationData homeNewConversationData, List list, AvatarWrapper avatarWrapper, Function0 function0, int i, int i2, int i3) {
        this.id = i3;
        this.data = homeNewConversationData;
        this.items = list;
        this.avatarWrapper = avatarWrapper;
        this.action = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing obj2 throws NullPointerException if it is null, before the card
                // function runs.
                int intValue = (Integer) obj2;
                return NewConversationCardKt.c(this.data, this.items, this.avatarWrapper, this.action, this.changed, this.defaults, composer, intValue);
            default:
                // The default case uses new local names because all cases of this switch share one
                // scope.
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return NewConversationCardKt.g(this.data, this.items, this.avatarWrapper, this.action, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
