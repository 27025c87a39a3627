/*
 * Lets one Function2 class stand in for thirty Compose lambdas from several screens and
 * components, ranging from area selection and authentication to badges and progress indicators.
 * Each instance holds a selector fixed at construction. invoke routes its Composer and Integer
 * arguments to the matching static entry point in one of the ComposableSingletons classes. The
 * instance holds no other state, so two instances with the same selector behave identically.
 * Callers must pass a Composer first and an Integer second, or the casts fail.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.auth.ComposableSingletons$AuthScreenContentStateKt;
import de.daldaro.core.mobile.auth.ComposableSingletons$AuthScreenUserSelectorButtonKt;
import de.daldaro.core.mobile.deviceregistration.autoregistrationblock.ComposableSingletons$AutoRegistrationBlockContentKt;
import de.daldaro.core.mobile.ui.areaselector.ComposableSingletons$AreaSelectionModalContentKt;
import de.daldaro.core.mobile.ui.components.ComposableSingletons$AvatarStackKt;
import de.daldaro.core.mobile.ui.components.ComposableSingletons$BadgeKt;
import de.daldaro.core.mobile.ui.components.progressindicator.ComposableSingletons$BadgeProgressIndicatorKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$AutoSubmitBarKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$BackdropKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsInvoker2 implements Function2 {
    /**
     * Values 0 to 28 each pick a specific target. Anything else, including negatives and 29 or
     * above, reaches BadgeProgressIndicator e in the default branch.
     */
    public final int selector;

    public ComposableSingletonsInvoker2(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Cases are grouped by source class: area selection at 0, assessment form card at 1, auth
        // screen content from 2 to 14, and the user selector button from 15 to 17.
        // Auto-registration runs from 18 to 21, then auto submit bar, avatar stack, backdrop,
        // badge and badge progress indicator from 22 upward. Renumbering a case redirects every
        // instance built with that number, so selectors must stay in step with the code that
        // constructs them.
        switch (this.selector) {
            case 0:
                // The casts are unchecked at compile time, so a wrongly typed argument throws
                // ClassCastException before the target runs.
                return ComposableSingletons$AreaSelectionModalContentKt.a((Composer) object, (Integer) object2);
            case 1:
                return ComposableSingletons$AssessmentFormCardKt.b((Composer) object, (Integer) object2);
            case 2:
                return ComposableSingletons$AuthScreenContentStateKt.o((Composer) object, (Integer) object2);
            case 3:
                return ComposableSingletons$AuthScreenContentStateKt.q((Composer) object, (Integer) object2);
            case 4:
                return ComposableSingletons$AuthScreenContentStateKt.b((Composer) object, (Integer) object2);
            case 5:
                return ComposableSingletons$AuthScreenContentStateKt.e((Composer) object, (Integer) object2);
            case 6:
                return ComposableSingletons$AuthScreenContentStateKt.d((Composer) object, (Integer) object2);
            case 7:
                return ComposableSingletons$AuthScreenContentStateKt.j((Composer) object, (Integer) object2);
            case 8:
                return ComposableSingletons$AuthScreenContentStateKt.c((Composer) object, (Integer) object2);
            case 9:
                return ComposableSingletons$AuthScreenContentStateKt.g((Composer) object, (Integer) object2);
            case 10:
                return ComposableSingletons$AuthScreenContentStateKt.p((Composer) object, (Integer) object2);
            case 11:
                return ComposableSingletons$AuthScreenContentStateKt.k((Composer) object, (Integer) object2);
            case 12:
                return ComposableSingletons$AuthScreenContentStateKt.f((Composer) object, (Integer) object2);
            case 13:
                return ComposableSingletons$AuthScreenContentStateKt.m((Composer) object, (Integer) object2);
            case 14:
                return ComposableSingletons$AuthScreenContentStateKt.a((Composer) object, (Integer) object2);
            case 15:
                return ComposableSingletons$AuthScreenUserSelectorButtonKt.e((Composer) object, (Integer) object2);
            case 16:
                return ComposableSingletons$AuthScreenUserSelectorButtonKt.d((Composer) object, (Integer) object2);
            case 17:
                return ComposableSingletons$AuthScreenUserSelectorButtonKt.c((Composer) object, (Integer) object2);
            case 18:
                return ComposableSingletons$AutoRegistrationBlockContentKt.d((Composer) object, (Integer) object2);
            case 19:
                return ComposableSingletons$AutoRegistrationBlockContentKt.b((Composer) object, (Integer) object2);
            case 20:
                return ComposableSingletons$AutoRegistrationBlockContentKt.a((Composer) object, (Integer) object2);
            case 21:
                return ComposableSingletons$AutoRegistrationBlockContentKt.c((Composer) object, (Integer) object2);
            case 22:
                return ComposableSingletons$AutoSubmitBarKt.a((Composer) object, (Integer) object2);
            case 23:
                return ComposableSingletons$AvatarStackKt.a((Composer) object, (Integer) object2);
            case 24:
                return ComposableSingletons$AvatarStackKt.b((Composer) object, (Integer) object2);
            case 25:
                return ComposableSingletons$BackdropKt.a((Composer) object, (Integer) object2);
            case 26:
                return ComposableSingletons$BadgeKt.a((Composer) object, (Integer) object2);
            case 27:
                return ComposableSingletons$BadgeProgressIndicatorKt.a((Composer) object, (Integer) object2);
            case 28:
                return ComposableSingletons$BadgeProgressIndicatorKt.f((Composer) object, (Integer) object2);
            // This is the catch-all branch, so an unexpected selector renders this badge progress
            // content instead of failing.
            default:
                return ComposableSingletons$BadgeProgressIndicatorKt.e((Composer) object, (Integer) object2);
        }
    }
}
