/*
 * Routes a two-argument composable callback to one of thirty static render functions, chosen by a
 * fixed variant code. Each instance captures a slotId and a variant at construction. invoke takes
 * the Composer and an Integer from the caller, forwards all three values to the chosen function
 * and returns whatever that function returns. Instances hold no mutable state, so one object can
 * be invoked on every recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardScaffoldKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.FormIconsStackKt;
import de.daldaro.core.mobile.ui.speechui.views.FormPlaceholderKt;
import de.daldaro.core.mobile.ui.voizeicons.GaugeKt;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;

import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2 so one class can stand in for many distinct lambdas; the variant
 * field, not the type, decides which body runs.
 */
public final class ComposableSlotDispatcher implements Function2 {
    /**
     * Selects the target function: values 0 to 28 map to explicit cases, and any other value,
     * negative included, falls through to the date-slot function.
     */
    public final int variant;
    /**
     * Passed unchanged as the first argument to every target function; this class never reads or
     * alters it otherwise.
     */
    public final int slotId;

    /**
     * Parameter order is swapped relative to field order: the first argument becomes slotId and
     * the second the variant, so new ComposableSlotDispatcher(5, 27) routes slot 5 to GaugeKt.a.
     */
    public ComposableSlotDispatcher(int i, int i2) {
        this.variant = i2;
        this.slotId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer; a wrong type throws
        // ClassCastException, and a null obj2 throws NullPointerException on unboxing before any
        // target runs.
        switch (this.variant) {
            case 0:
                return FooterNoticeKt.d(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return FooterNoticeKt.e(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return FooterNoticeKt.i(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return FooterNoticeKt.h(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return FooterNoticeKt.f(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return FormCardScaffoldKt.b(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                // Fully qualified names separate same-named classes in the hospital and seniorcare
                // packages; the imported FormCardScaffoldKt is the hospital one, so case 5 and
                // case 6 reach different classes.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardScaffoldKt.e(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return FormCardTitleKt.i(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleKt.a(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return FormCardTitleKt.d(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleKt.k(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return FormCardTitleKt.m(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return FormCardTitleKt.l(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return FormCardTitleKt.h(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleKt.l(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return FormCardTitleKt.b(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleKt.b(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return FormCardTitleKt.o(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleKt.j(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleKt.e(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleKt.i(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return FormCardTitleKt.c(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return FormIconsStackKt.e(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return FormIconsStackKt.d(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return FormIconsStackKt.f(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return FormIconsStackKt.a(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return FormPlaceholderKt.b(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return GaugeKt.a(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return GenericFormCardBooleanSlotKt.i(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
            // Catch-all: variant 29 and every value outside 0 to 28 land here, so an unlisted code
            // renders the date slot rather than throwing.
            default:
                return GenericFormCardDateSlotKt.u(this.slotId, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
