/*
 * Adapts a four-argument callback taking an AnimatedContentScope, a Boolean, a Composer and an int
 * into a call that also passes the stored enabled flag first. When mode is 0 it routes to
 * GroupOfferingOfferingKt.g, and for any other value to GroupOfferingParticipantKt.n, each time
 * with the same argument list.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingOfferingKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingParticipantKt;

import kotlin.jvm.functions.Function4;

public final class GroupOfferingLambda implements Function4 {
    public final int mode;
    public final boolean enabled;

    public GroupOfferingLambda(boolean enabled, int mode) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.mode;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        // Unboxing a null Boolean or Integer throws NullPointerException before either call is
        // reached.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        boolean enabled = this.enabled;
        switch (i) {
            case 0:
                return GroupOfferingOfferingKt.g(enabled, animatedContentScope, booleanValue, composer, intValue);
            default:
                return GroupOfferingParticipantKt.n(enabled, animatedContentScope, booleanValue, composer, intValue);
        }
    }
}
