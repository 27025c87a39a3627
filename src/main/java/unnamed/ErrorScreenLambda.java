/*
 * Lets one class stand for six error-screen composables from the help center, home, inbox, shared
 * components and ticket packages. The constructor captures the error state, the modifier and two
 * int flags together with a variant. invoke passes these on unchanged, adding the Composer and
 * Integer that the runtime supplies.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.components.ErrorState;
import io.intercom.android.sdk.m5.components.IntercomErrorScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterErrorScreenKt;
import io.intercom.android.sdk.m5.home.ui.HomeErrorContentKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxErrorScreenKt;
import io.intercom.android.sdk.tickets.TicketDetailErrorScreenKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsErrorScreenKt;

import kotlin.jvm.functions.Function2;

public final class ErrorScreenLambda implements Function2 {
    public final int variant;
    public final ErrorState errorState;
    public final Modifier modifier;
    /**
     * changed and defaults are forwarded as the third and fourth arguments exactly as captured;
     * nothing here reads them.
     */
    public final int changed;
    public final int defaults;

    public ErrorScreenLambda(ErrorState errorState, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.errorState = errorState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 selects the help center screen, 1 home, 2 inbox, 3 the components package screen and 4
        // ticket detail; any other value, such as 7, falls to the tickets list screen.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Unboxing fails with NullPointerException if the second argument is null.
                int intValue = (Integer) obj2;
                return HelpCenterErrorScreenKt.b(errorState, modifier, changed, defaults, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return HomeErrorContentKt.a(errorState, modifier, changed, defaults, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return InboxErrorScreenKt.b(errorState, modifier, changed, defaults, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return IntercomErrorScreenKt.c(errorState, modifier, changed, defaults, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return TicketDetailErrorScreenKt.c(errorState, modifier, changed, defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return TicketsErrorScreenKt.a(errorState, modifier, changed, defaults, composer, intValue);
            }
        }
    }
}
