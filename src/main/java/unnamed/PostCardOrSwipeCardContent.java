/*
 * Holds the arguments for one of two deferred Compose calls and runs it as a Function2 taking a
 * Composer and an Integer. The List constructor sets id 0, and invoke then calls PostCardRowKt.c.
 * The Function1 constructor sets id 1, and invoke then calls SwipeCardKt.e. Four Object fields
 * carry different types for each id and are cast back in invoke. The long, the Modifier and the
 * two ints keep the same positions in both calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.speech.CardAction;
import de.daldaro.core.mobile.speech.SwipeCardKt;

import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.ui.components.row.PostCardRowKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PostCardOrSwipeCardContent implements Function2 {
    public final int id;
    public final long backgroundColor;
    public final Object cardContent;
    public final Object content;
    public final int contentPadding;
    public final Object accessory;
    public final Object contentAlignment;
    public final Modifier modifier;
    public final int orientation;

    /**
     * For id 0, content takes the list, cardContent and contentAlignment take the two strings, and
     * accessory takes the avatar. The trailing ints go to contentPadding and orientation, and
     * invoke passes them back in the same order.
     */
    public PostCardOrSwipeCardContent(List list, String str, String str2, AvatarWrapper avatarWrapper, long j, Modifier modifier, int i, int i2) {
        this.id = 0;
        this.content = list;
        this.cardContent = str;
        this.contentAlignment = str2;
        this.accessory = avatarWrapper;
        this.backgroundColor = j;
        this.modifier = modifier;
        this.contentPadding = i;
        this.orientation = i2;
    }

    /**
     * For id 1, the two CardAction values go into cardContent and contentAlignment and the
     * Function3 goes into accessory. This matches the casts in the default branch of invoke.
     */
    public PostCardOrSwipeCardContent(Function1 function1, Modifier modifier, CardAction cardAction, CardAction cardAction2, long j, Function3 function3, int i, int i2) {
        this.id = 1;
        this.content = function1;
        this.modifier = modifier;
        this.cardContent = cardAction;
        this.contentAlignment = cardAction2;
        this.backgroundColor = j;
        this.accessory = function3;
        this.contentPadding = i;
        this.orientation = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // The Composer and the unboxed Integer are appended after the stored arguments. A
                // null second argument throws NullPointerException before the row is composed.
                return PostCardRowKt.c((List) this.content, (String) this.cardContent, (String) this.contentAlignment, (AvatarWrapper) this.accessory, this.backgroundColor, this.modifier, this.contentPadding, this.orientation, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SwipeCardKt.e((Function1) this.content, this.modifier, (CardAction) this.cardContent, (CardAction) this.contentAlignment, this.backgroundColor, (Function3) this.accessory, this.contentPadding, this.orientation, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
