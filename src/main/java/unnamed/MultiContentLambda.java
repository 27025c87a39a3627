/*
 * Packs the captured arguments of three unrelated calls into one Function2, chosen by variant.
 * Variants 0 and 2 read invoke's arguments as a Composer and a boxed Integer and call their static
 * composable functions. Variant 1 reads them as two Bitmaps and calls a notification handler.
 */
package unnamed;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.button.ButtonKt;
import de.daldaro.core.mobile.ui.chip.DaldaroChipKt;

import io.intercom.android.sdk.m5.push.IntercomNotificationHandler;
import io.intercom.android.sdk.m5.push.IntercomPushData;
import io.intercom.android.sdk.m5.push.NotificationChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiContentLambda implements Function2 {

    public final int variant;
    /**
     * The four Object fields hold different types per variant, so invoke must cast each one back
     * in the role its constructor filled. color is the only typed value and is shared by all three
     * variants.
     */
    public final Object first;
    public final long color;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiContentLambda(String text, RowScope scope, Modifier modifier, long color, Function3 content) {
        this.variant = 0;
        this.first = text;
        this.second = scope;
        this.third = modifier;
        this.color = color;
        this.fourth = content;
    }

    /**
     * Notification variant: the context and task stack builder go into second and third, and
     * invoke adds the two Bitmap arguments at call time.
     */
    public MultiContentLambda(IntercomPushData.ConversationPushData pushData, long color, Context context, TaskStackBuilder stackBuilder, NotificationChannel channel) {
        this.variant = 1;
        this.first = pushData;
        this.color = color;
        this.second = context;
        this.third = stackBuilder;
        this.fourth = channel;
    }

    /**
     * Unlike variant 0, the text goes into first while onClick and the icon take second and
     * fourth.
     */
    public MultiContentLambda(Function0 onClick, Modifier modifier, long color, ImageVector icon, String text) {
        this.variant = 2;
        this.second = onClick;
        this.third = modifier;
        this.color = color;
        this.fourth = icon;
        this.first = text;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch(this.variant) {
            case 0:
                return ButtonKt.c(((String)this.first), ((RowScope)this.second), ((Modifier)this.third), this.color, ((Function3)this.fourth), ((Composer)object), ((int)(((Integer)object2))));
            case 1:
                return IntercomNotificationHandler.a(((IntercomPushData.ConversationPushData)this.first), this.color, ((Context)this.second), ((TaskStackBuilder)this.third), ((NotificationChannel)this.fourth), ((Bitmap)object), ((Bitmap)object2));
            // Any variant other than 0 and 1 takes this branch, so the casts for the variant 2
            // layout must hold.
            default:
                return DaldaroChipKt.a(((Function0)this.second), ((Modifier)this.third), this.color, ((ImageVector)this.fourth), ((String)this.first), ((Composer)object), ((int)(((Integer)object2))));
        }
    }
}
