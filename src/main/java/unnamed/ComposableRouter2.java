/*
 * A composable callback taking a Composer and an Integer that dispatches on variant to one of
 * thirty composable functions, covering ticket screens and preview functions. Each target receives
 * the captured changedFlags first, then the Composer, then the unboxed second argument, and its
 * return value is passed back unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCardKt;
import de.daldaro.core.mobile.ui.components.pickers.TimePickerKt;
import de.daldaro.core.mobile.ui.components.pickers.TimePickerModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.TimeQuestionSlotKt;
import de.daldaro.core.mobile.ui.voizeicons.ThermometerKt;
import de.daldaro.core.mobile.ui.voizeicons.TipIdeaKt;

import io.intercom.android.sdk.m5.components.TextWithSeparatorKt;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TicketStatusRowKt;
import io.intercom.android.sdk.m5.home.ui.components.TicketLinksCardKt;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.TicketDetailErrorScreenKt;
import io.intercom.android.sdk.tickets.TicketDetailsLoadingScreenKt;
import io.intercom.android.sdk.tickets.TicketProgressBannerKt;
import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardKt;
import io.intercom.android.sdk.tickets.list.ui.TicketRowKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsEmptyScreenKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsErrorScreenKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsLoadingScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableRouter2 implements Function2 {
    public final int variant;
    public final int changedFlags;

    /**
     * The constructor takes changedFlags first and the variant second, the reverse of the field
     * order, so callers pass (flags, variant).
     */
    public ComposableRouter2(int i, int i2) {
        this.variant = i2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // invoke must receive a Composer and a boxed Integer: another type throws
        // ClassCastException, and a null second argument throws NullPointerException on unboxing.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int i2 = this.changedFlags;
        // Cases 0 to 28 each name one target; every other variant, negative values included, falls
        // through to TireDataFormCardKt.showTireDataFormPreview.
        switch (i) {
            case 0:
                return TextWithSeparatorKt.b(i2, composer, intValue);
            case 1:
                return ThermometerKt.invokePreview(i2, composer, intValue);
            case 2:
                // Variants 2 to 23 call single-letter functions in ticket-related classes, and
                // several of those classes serve two to four consecutive variants, e.g.
                // TicketTimelineCardKt handles 16 to 19.
                return TicketDetailContentKt.a(i2, composer, intValue);
            case 3:
                return TicketDetailContentKt.c(i2, composer, intValue);
            case 4:
                return TicketDetailContentKt.g(i2, composer, intValue);
            case 5:
                return TicketDetailErrorScreenKt.a(i2, composer, intValue);
            case 6:
                return TicketDetailErrorScreenKt.b(i2, composer, intValue);
            case 7:
                return TicketDetailsLoadingScreenKt.a(i2, composer, intValue);
            case 8:
                return TicketHeaderKt.c(i2, composer, intValue);
            case 9:
                return TicketHeaderKt.b(i2, composer, intValue);
            case 10:
                return TicketLinksCardKt.b(i2, composer, intValue);
            case 11:
                return TicketProgressBannerKt.a(i2, composer, intValue);
            case 12:
                return TicketProgressBannerKt.c(i2, composer, intValue);
            case 13:
                return TicketProgressIndicatorKt.d(i2, composer, intValue);
            case 14:
                return TicketRowKt.a(i2, composer, intValue);
            case 15:
                return TicketStatusRowKt.a(i2, composer, intValue);
            case 16:
                return TicketTimelineCardKt.d(i2, composer, intValue);
            case 17:
                return TicketTimelineCardKt.e(i2, composer, intValue);
            case 18:
                return TicketTimelineCardKt.b(i2, composer, intValue);
            case 19:
                return TicketTimelineCardKt.c(i2, composer, intValue);
            case 20:
                return TicketsEmptyScreenKt.a(i2, composer, intValue);
            case 21:
                return TicketsErrorScreenKt.c(i2, composer, intValue);
            case 22:
                return TicketsErrorScreenKt.b(i2, composer, intValue);
            case 23:
                return TicketsLoadingScreenKt.b(i2, composer, intValue);
            case 24:
                // Variants 24 to 28 and the default call functions named as previews for pickers,
                // time question slots, an icon and the tire data form.
                return TimePickerKt.recomposePreview(i2, composer, intValue);
            case 25:
                return TimePickerModalKt.invokeTimePickerModalPreview(i2, composer, intValue);
            case 26:
                return TimeQuestionSlotKt.invokeTimeQuestionSlotPreview(i2, composer, intValue);
            case 27:
                return TimeQuestionSlotKt.invokeTimeQuestionSlotPreviewNoTime(i2, composer, intValue);
            case 28:
                return TipIdeaKt.invokeTipIdeaPreview(i2, composer, intValue);
            default:
                return TireDataFormCardKt.showTireDataFormPreview(i2, composer, intValue);
        }
    }
}
