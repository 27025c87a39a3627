/*
 * Serves thirty separate one-argument lambdas through one Function1 class; its only state is the
 * int selector fixed at construction. invoke casts the argument to the type the chosen target
 * expects and returns that target's result unchanged. Selectors 0 to 7 reach the TextHelpersKt
 * layout helpers, 8 TextInputPillKt, 9 to 13 Material3 TextKt, 14 and 15 TextLinkScope, 16
 * TicketDetailContentKt, and 17 onward TicketDetailDestinationKt navigation and transition
 * builders.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import de.daldaro.core.mobile.ui.typography.TextHelpersKt;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.TextInputPillKt;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;

import kotlin.jvm.functions.Function1;

public final class ComposeLambdaDispatcher5 implements Function1 {
    /**
     * Chooses the target in invoke; 29 and every value above 28 or below 0 fall to the default
     * branch.
     */
    public final int selector;

    public ComposeLambdaDispatcher5(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.selector) {
            case 0:
                // Cases 0 to 7 all take a TextLayoutResult and return whatever the TextHelpersKt
                // function of the same name returns.
                return TextHelpersKt.bodyLargeTextLayout((TextLayoutResult) argument);
            case 1:
                return TextHelpersKt.labelSmallCapsTextLayout((TextLayoutResult) argument);
            case 2:
                return TextHelpersKt.labelLargeLayout((TextLayoutResult) argument);
            case 3:
                return TextHelpersKt.titleLargeLayout((TextLayoutResult) argument);
            case 4:
                return TextHelpersKt.bodyLargeEmphasizedLayout((TextLayoutResult) argument);
            case 5:
                return TextHelpersKt.titleMediumTextLayout((TextLayoutResult) argument);
            case 6:
                return TextHelpersKt.ignoreLabelXSmallEmphasizedLayout((TextLayoutResult) argument);
            case 7:
                return TextHelpersKt.displayMediumLayout((TextLayoutResult) argument);
            case 8:
                // Case 8 alone takes a KeyboardActionScope rather than a layout result.
                return TextInputPillKt.g((KeyboardActionScope) argument);
            case 9:
                return TextKt.c((TextLayoutResult) argument);
            case 10:
                return TextKt.b((TextLayoutResult) argument);
            case 11:
                return TextKt.j((TextLayoutResult) argument);
            case 12:
                return TextKt.i((TextLayoutResult) argument);
            case 13:
                return TextKt.m((TextLayoutResult) argument);
            case 14:
                // Cases 14 and 15 call TextLinkScope statics with different argument types: an
                // AnnotatedString.Range and a SemanticsPropertyReceiver.
                return TextLinkScope.i((AnnotatedString.Range) argument);
            case 15:
                return TextLinkScope.a((SemanticsPropertyReceiver) argument);
            case 16:
                return TicketDetailContentKt.e((String) argument);
            case 17:
                // From here every branch targets TicketDetailDestinationKt, taking a
                // NavOptionsBuilder, AnimatedContentTransitionScope, NavArgumentBuilder or
                // PopUpToBuilder depending on the case.
                return TicketDetailDestinationKt.l((NavOptionsBuilder) argument);
            case 18:
                return TicketDetailDestinationKt.n((AnimatedContentTransitionScope) argument);
            case 19:
                return TicketDetailDestinationKt.c((NavArgumentBuilder) argument);
            case 20:
                return TicketDetailDestinationKt.d((NavArgumentBuilder) argument);
            case 21:
                return TicketDetailDestinationKt.p((AnimatedContentTransitionScope) argument);
            case 22:
                return TicketDetailDestinationKt.s((AnimatedContentTransitionScope) argument);
            case 23:
                return TicketDetailDestinationKt.b((AnimatedContentTransitionScope) argument);
            case 24:
                return TicketDetailDestinationKt.e((AnimatedContentTransitionScope) argument);
            case 25:
                return TicketDetailDestinationKt.r((NavArgumentBuilder) argument);
            case 26:
                return TicketDetailDestinationKt.f((NavArgumentBuilder) argument);
            case 27:
                return TicketDetailDestinationKt.m((NavArgumentBuilder) argument);
            case 28:
                return TicketDetailDestinationKt.q((PopUpToBuilder) argument);
            default:
                // Reached by 29 and by any value outside 0 to 28; an argument that is not a
                // NavArgumentBuilder throws ClassCastException here.
                return TicketDetailDestinationKt.j((NavArgumentBuilder) argument);
        }
    }
}
