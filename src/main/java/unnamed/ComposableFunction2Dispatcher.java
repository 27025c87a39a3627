/*
 * Acts as a Function2 that takes a Composer and a boxed int and forwards both, with a fixed int
 * captured at construction, to one of thirty static functions chosen by variant. The captured
 * value goes first, then the composer, then the unboxed second argument. The chosen function's
 * result is returned unchanged. The targets include inspection screens, form cards, settings rows,
 * icons and Intercom UI components, so one class serves them all.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.InspectionSpeechUIKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionSpeechUIResultViewKt;
import de.daldaro.core.mobile.inspection.InspectionOwnershipAlertsKt;
import de.daldaro.core.mobile.ui.components.settings.LabelValueRowKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.IncontinenceFormCardKt;
import de.daldaro.core.mobile.ui.syncmodal.components.IncomingRowKt;
import de.daldaro.core.mobile.ui.voizeicons.InfoKt;
import de.daldaro.core.mobile.ui.voizeicons.KeyboardKt;
import de.daldaro.sdk.components.inspection.gate.InspectionCatalogStatusGateKt;
import de.daldaro.sdk.components.inspection.gate.InspectionItemGateKt;

import io.intercom.android.sdk.m5.components.IntercomErrorScreenKt;
import io.intercom.android.sdk.m5.components.IntercomPrimaryButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxLoadingScreenKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.ui.component.IntercomButtonKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;
import io.intercom.android.sdk.ui.component.JumpToBottomKt;

import kotlin.jvm.functions.Function2;

public final class ComposableFunction2Dispatcher implements Function2 {
    public final int variant;
    /**
     * Passed unchanged as the first argument to the target on each call; invoke never updates it.
     */
    public final int changed;

    /**
     * The first parameter is the captured int and the second is the variant, the opposite of the
     * field order. Mixing them up silently picks a different target or passes the wrong value.
     */
    public ComposableFunction2Dispatcher(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Both arguments are cast and unboxed before the switch, so every variant needs p2 to be a
        // non-null Integer. A null p2 throws NullPointerException, and a wrong type throws
        // ClassCastException, before any target runs.
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (this.variant) {
            case 0:
                return InboxLoadingScreenKt.a(this.changed, composer, intValue);
            case 1:
                return InboxScreenKt.a(this.changed, composer, intValue);
            case 2:
                return IncomingRowKt.h(this.changed, composer, intValue);
            case 3:
                return IncontinenceFormCardKt.e(this.changed, composer, intValue);
            // Variant 4 goes to the hospital IncontinenceFormCardKt, while variant 3 uses the
            // seniorcare class of the same name.
            case 4:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.IncontinenceFormCardKt.b(this.changed, composer, intValue);
            case 5:
                return InfoKt.a(this.changed, composer, intValue);
            case 6:
                return InlineSourcesSheetContentKt.a(this.changed, composer, intValue);
            // Variants 7 to 10 call InspectionCatalogStatusGateKt in the order e, b, c, f, so a
            // function's number cannot be inferred from its name. The same holds for the other
            // classes with several entries.
            case 7:
                return InspectionCatalogStatusGateKt.e(this.changed, composer, intValue);
            case 8:
                return InspectionCatalogStatusGateKt.b(this.changed, composer, intValue);
            case 9:
                return InspectionCatalogStatusGateKt.c(this.changed, composer, intValue);
            case 10:
                return InspectionCatalogStatusGateKt.f(this.changed, composer, intValue);
            case 11:
                return InspectionItemGateKt.b(this.changed, composer, intValue);
            case 12:
                return InspectionOwnershipAlertsKt.c(this.changed, composer, intValue);
            case 13:
                return InspectionOwnershipAlertsKt.a(this.changed, composer, intValue);
            case 14:
                return InspectionSpeechUIKt.b(this.changed, composer, intValue);
            case 15:
                return InspectionSpeechUIKt.a(this.changed, composer, intValue);
            case 16:
                return InspectionSpeechUIResultViewKt.b(this.changed, composer, intValue);
            case 17:
                return IntercomButtonKt.a(this.changed, composer, intValue);
            case 18:
                return IntercomButtonKt.d(this.changed, composer, intValue);
            case 19:
                return IntercomButtonKt.c(this.changed, composer, intValue);
            case 20:
                return IntercomErrorScreenKt.b(this.changed, composer, intValue);
            case 21:
                return IntercomErrorScreenKt.a(this.changed, composer, intValue);
            case 22:
                return IntercomPrimaryButtonKt.a(this.changed, composer, intValue);
            case 23:
                return IntercomPrimaryButtonKt.e(this.changed, composer, intValue);
            case 24:
                return IntercomTopBarKt.e(this.changed, composer, intValue);
            case 25:
                return IntercomTopBarKt.c(this.changed, composer, intValue);
            case 26:
                return IntercomTopBarKt.a(this.changed, composer, intValue);
            case 27:
                return JumpToBottomKt.c(this.changed, composer, intValue);
            case 28:
                return KeyboardKt.a(this.changed, composer, intValue);
            // Covers 29 and every other out-of-range variant, so a bad number calls
            // LabelValueRowKt.b rather than failing.
            default:
                return LabelValueRowKt.b(this.changed, composer, intValue);
        }
    }
}
