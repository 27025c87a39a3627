/*
 * Pairs a stored int with a composable target chosen by kind, so the pair can be passed around as
 * a Function2 of Composer and Integer. invoke unboxes its second argument and passes changed, the
 * composer and that value, in this order, to one of 30 static members. These members belong to
 * icon, modal, utility and Intercom SDK component classes. The only state is the two final fields,
 * so one instance can be invoked many times with different composers.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.modal.BaseAlertKt;
import de.daldaro.core.mobile.ui.modal.BaseModalKt;
import de.daldaro.core.mobile.ui.utils.BezierUtilsKt;
import de.daldaro.core.mobile.ui.voizeicons.BandageKt;
import de.daldaro.core.mobile.ui.voizeicons.BandageXKt;
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleFKt;
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleFLKt;
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleFRKt;
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleKt;
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleMKt;
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleTKt;
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleTLKt;
import de.daldaro.core.mobile.ui.voizeicons.BedDoubleTRKt;
import de.daldaro.core.mobile.ui.voizeicons.BedSolidKt;
import de.daldaro.core.mobile.ui.voizeicons.BedarfsmedikationKt;
import de.daldaro.core.mobile.ui.voizeicons.BehandlungspflegeKt;
import de.daldaro.core.mobile.ui.voizeicons.BellKt;
import de.daldaro.core.mobile.ui.voizeicons.BirthdayKt;
import de.daldaro.core.mobile.ui.voizeicons.BloodSugarDiabetesKt;
import de.daldaro.core.mobile.ui.voizeicons.BookSolidKt;

import io.intercom.android.sdk.m5.components.BotAndHumansFacePileKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BigTicketCardKt;
import io.intercom.android.sdk.views.compose.BooleanAttributeCollectorKt;

import kotlin.jvm.functions.Function2;

public final class IconComposableDispatcher2 implements Function2 {
    /**
     * Chooses the target in invoke and is fixed at construction.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever target kind selects, ahead of the
     * composer.
     */
    public final int changed;

    /**
     * The constructor takes changed first and kind second, the reverse of the order in which the
     * fields are assigned.
     */
    public IconComposableDispatcher2(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object intArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException if the second argument is null and
        // ClassCastException if it is not an Integer.
        int intValue = (Integer) intArg;
        int changed = this.changed;
        // Example: new IconComposableDispatcher2(5, 8).invoke(composer, 0) calls BedDoubleKt.a(5,
        // composer, 0).
        switch (kind) {
            case 0:
                return BandageKt.a(changed, composer, intValue);
            case 1:
                return BandageXKt.a(changed, composer, intValue);
            case 2:
                return BaseAlertKt.a(changed, composer, intValue);
            case 3:
                // Some classes supply several targets through different members: BaseModalKt at
                // kinds 3 and 4, BigTicketCardKt at 18 and 19, BooleanAttributeCollectorKt at 23
                // to 26 and BotAndHumansFacePileKt at 27 and 28. So it is the kind, not the class,
                // that identifies the call.
                return BaseModalKt.l(changed, composer, intValue);
            case 4:
                return BaseModalKt.k(changed, composer, intValue);
            case 5:
                return BedDoubleFKt.a(changed, composer, intValue);
            case 6:
                return BedDoubleFLKt.a(changed, composer, intValue);
            case 7:
                return BedDoubleFRKt.a(changed, composer, intValue);
            case 8:
                return BedDoubleKt.a(changed, composer, intValue);
            case 9:
                return BedDoubleMKt.a(changed, composer, intValue);
            case 10:
                return BedDoubleTKt.a(changed, composer, intValue);
            case 11:
                return BedDoubleTLKt.a(changed, composer, intValue);
            case 12:
                return BedDoubleTRKt.a(changed, composer, intValue);
            case 13:
                return BedSolidKt.a(changed, composer, intValue);
            case 14:
                return BedarfsmedikationKt.a(changed, composer, intValue);
            case 15:
                return BehandlungspflegeKt.a(changed, composer, intValue);
            case 16:
                return BellKt.a(changed, composer, intValue);
            case 17:
                return BezierUtilsKt.a(changed, composer, intValue);
            case 18:
                return BigTicketCardKt.d(changed, composer, intValue);
            case 19:
                return BigTicketCardKt.e(changed, composer, intValue);
            case 20:
                return BirthdayKt.a(changed, composer, intValue);
            case 21:
                return BloodSugarDiabetesKt.a(changed, composer, intValue);
            case 22:
                return BookSolidKt.a(changed, composer, intValue);
            case 23:
                return BooleanAttributeCollectorKt.b(changed, composer, intValue);
            case 24:
                return BooleanAttributeCollectorKt.h(changed, composer, intValue);
            case 25:
                return BooleanAttributeCollectorKt.j(changed, composer, intValue);
            case 26:
                return BooleanAttributeCollectorKt.c(changed, composer, intValue);
            case 27:
                return BotAndHumansFacePileKt.e(changed, composer, intValue);
            case 28:
                return BotAndHumansFacePileKt.b(changed, composer, intValue);
            // Kind 29 and every out-of-range value land here, so a mistyped kind renders this
            // target instead of failing.
            default:
                return BottomBarButtonComponentKt.b(changed, composer, intValue);
        }
    }
}
