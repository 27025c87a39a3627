/*
 * Function2 that maps a selector to one of thirty static composable helpers spread over icon,
 * button, message-row, help-center and care-assessment files. Every target takes the same three
 * things: the int captured at construction, the Composer and the change flags supplied per call.
 * One class serves all thirty targets, so the selector fixed at construction is the only thing
 * that makes instances behave differently. invoke unboxes the second argument and passes all three
 * values straight through, returning whatever the chosen helper returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.speech.CardWithActionsKt;
import de.daldaro.core.mobile.ui.button.ButtonKt;
import de.daldaro.core.mobile.ui.button.ButtonPreviewsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentButtonKt;
import de.daldaro.core.mobile.ui.voizeicons.BrainKt;
import de.daldaro.core.mobile.ui.voizeicons.BulletKt;
import de.daldaro.core.mobile.ui.voizeicons.CalendarTodayKt;
import de.daldaro.core.mobile.ui.voizeicons.CameraKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher8 implements Function2 {
    public final int selector;
    /**
     * Passed unchanged as the first argument to whichever helper is chosen; this class never reads
     * or alters it otherwise.
     */
    public final int value;

    /**
     * Argument order is value first, selector second, the reverse of the field order; new
     * ComposableDispatcher8(5, 2) stores value 5 and routes to BrainKt.a.
     */
    public ComposableDispatcher8(int i, int i2) {
        this.selector = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Both casts happen before the switch, so a wrong argument type or a null change value
        // fails for every selector, before any helper runs.
        Composer composer2 = (Composer) composer;
        int intValue = ((Integer) changed).intValue();
        int i = this.value;
        switch (this.selector) {
            case 0:
                return BottomBarButtonComponentKt.e(i, composer2, intValue);
            case 1:
                return BottomBarButtonComponentKt.d(i, composer2, intValue);
            case 2:
                return BrainKt.a(i, composer2, intValue);
            case 3:
                return BrowseAllHelpTopicsComponentKt.a(i, composer2, intValue);
            case 4:
                return BrowseAllHelpTopicsComponentKt.f(i, composer2, intValue);
            case 5:
                return BubbleMessageRowKt.i(i, composer2, intValue);
            case 6:
                return BubbleMessageRowKt.n(i, composer2, intValue);
            case 7:
                return BubbleMessageRowKt.u(i, composer2, intValue);
            case 8:
                return BubbleMessageRowKt.d(i, composer2, intValue);
            case 9:
                return BubbleMessageRowKt.v(i, composer2, intValue);
            case 10:
                return BubbleMessageRowKt.r(i, composer2, intValue);
            case 11:
                return BubbleMessageRowKt.x(i, composer2, intValue);
            case 12:
                return BubbleMessageRowKt.f(i, composer2, intValue);
            case 13:
                return BubbleMessageRowKt.q(i, composer2, intValue);
            case 14:
                return BubbleMessageRowKt.l(i, composer2, intValue);
            case 15:
                return BubbleMessageRowKt.c(i, composer2, intValue);
            case 16:
                return BulletKt.a(i, composer2, intValue);
            case 17:
                return ButtonKt.b(i, composer2, intValue);
            case 18:
                return ButtonKt.h(i, composer2, intValue);
            case 19:
                return ButtonPreviewsKt.e(i, composer2, intValue);
            case 20:
                return CalendarTodayKt.a(i, composer2, intValue);
            case 21:
                return CameraKt.a(i, composer2, intValue);
            case 22:
                return CardWithActionsKt.a(i, composer2, intValue);
            case 23:
                return CareAssessmentButtonKt.j(i, composer2, intValue);
            case 24:
                return CareAssessmentButtonKt.c(i, composer2, intValue);
            case 25:
                return CareAssessmentButtonKt.h(i, composer2, intValue);
            case 26:
                return CareAssessmentButtonKt.e(i, composer2, intValue);
            case 27:
                return CareAssessmentButtonKt.d(i, composer2, intValue);
            case 28:
                return CareAssessmentButtonKt.i(i, composer2, intValue);
            // Covers 29 and every value outside 0 to 28, negatives included, so an out-of-range
            // selector calls CareAssessmentButtonKt.b instead of failing.
            default:
                return CareAssessmentButtonKt.b(i, composer2, intValue);
        }
    }
}
