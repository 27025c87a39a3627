/*
 * Replays a screen composable with a captured int, a Function0, a Function2 content and the
 * changed mask once it is called with a Composer and an Integer. The label picks the screen: 0
 * calls HelpCenterScreenKt, 1 calls InboxScreenKt, and any other value calls TicketsDestinationKt,
 * all with the same argument order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.m5.navigation.TicketsDestinationKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    public final int label;
    public final int value;
    public final Function0 action;
    public final Function2 content;
    public final int changed;

    /**
     * label comes last in the parameter list, and value comes first.
     */
    public ScreenComposable(int value, Function0 function0, Function2 function2, int changed, int label) {
        this.label = label;
        this.value = value;
        this.action = function0;
        this.content = function2;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                // obj2 must be a non-null Integer, since it is unboxed.
                return HelpCenterScreenKt.d(this.value, this.action, this.content, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return InboxScreenKt.g(this.value, this.action, this.content, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TicketsDestinationKt.a(this.value, this.action, this.content, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
