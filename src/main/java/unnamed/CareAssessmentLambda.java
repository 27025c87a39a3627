/*
 * Packs a variant number and one int of flags into a two-argument function, so a single class can
 * stand in for thirty different Composer-taking methods. When invoked with a Composer and a boxed
 * int, invoke unboxes the int and forwards it, the stored flags and the Composer to the method
 * picked by variant, returning whatever that method returns. Both fields are final and set once in
 * the constructor, so an instance always calls the same target with the same flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.CategoryItemsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentFormCardContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentRatingSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentYesNoUnanswerableSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentCategoryKt;
import de.daldaro.core.mobile.ui.voizeicons.ChatbubblesOutlineKt;
import de.daldaro.core.mobile.ui.voizeicons.CheckBoxHalfSelectedKt;
import de.daldaro.core.mobile.ui.voizeicons.CheckBoxOutlineBlankKt;
import de.daldaro.core.mobile.ui.voizeicons.CheckBoxOutlineMinusKt;
import de.daldaro.core.mobile.ui.voizeicons.CheckBoxOutlinePlusKt;

import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;

import kotlin.jvm.functions.Function2;

public final class CareAssessmentLambda implements Function2 {
    // selects which composable this lambda delegates to
    public final int variant;
    /**
     * Passed unchanged as the first argument of every target; invoke never reads or alters its
     * bits.
     */
    public final int changedFlags;

    /**
     * Flags come first and variant second, the reverse of the field declaration order; swapping
     * them at a call site silently routes to a different target instead of failing.
     */
    public CareAssessmentLambda(int changedFlags, int variant) {
        this.variant = variant;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int variant = this.variant;
        int changedFlags = this.changedFlags;
        // The casts assume a Composer and a non-null Integer; anything else throws
        // ClassCastException or NullPointerException before any target runs.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) changed).intValue();
        // Example: variant 3 built with flags 5 and invoked with changed 1 calls
        // CareAssessmentCategoryKt.g(5, composer, 1) and returns its result.
        switch (variant) {
            case 0:
                return CareAssessmentCategoryKt.i(changedFlags, composer, intValue);
            case 1:
                return CareAssessmentCategoryKt.f(changedFlags, composer, intValue);
            case 2:
                return CareAssessmentCategoryKt.c(changedFlags, composer, intValue);
            case 3:
                return CareAssessmentCategoryKt.g(changedFlags, composer, intValue);
            case 4:
                return CareAssessmentFormCardContentKt.k(changedFlags, composer, intValue);
            case 5:
                return CareAssessmentFormCardContentKt.l(changedFlags, composer, intValue);
            case 6:
                return CareAssessmentRatingSlotKt.k(changedFlags, composer, intValue);
            case 7:
                return CareAssessmentYesNoUnanswerableSlotKt.f(changedFlags, composer, intValue);
            case 8:
                return CareReportFormCardKt.m(changedFlags, composer, intValue);
            case 9:
                // Variants 9, 11, 12 and 13 use the seniorcare class that shares its simple name
                // with the imported one, so it has to be written fully qualified; variants 8 and
                // 10 go to the imported class.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.u0(changedFlags, composer, intValue);
            case 10:
                return CareReportFormCardKt.b(changedFlags, composer, intValue);
            case 11:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.L(changedFlags, composer, intValue);
            case 12:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.w(changedFlags, composer, intValue);
            case 13:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.y(changedFlags, composer, intValue);
            case 14:
                return CategoryItemsKt.g(changedFlags, composer, intValue);
            case 15:
                // The same split applies here: variants 14, 16 and 18 call the imported
                // CategoryItemsKt, while 15, 17 and 19 call the seniorcare class of the same name.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.CategoryItemsKt.a(changedFlags, composer, intValue);
            case 16:
                return CategoryItemsKt.d(changedFlags, composer, intValue);
            case 17:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.CategoryItemsKt.n(changedFlags, composer, intValue);
            case 18:
                return CategoryItemsKt.i(changedFlags, composer, intValue);
            case 19:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.CategoryItemsKt.k(changedFlags, composer, intValue);
            case 20:
                return ChatFullNotificationKt.j(changedFlags, composer, intValue);
            case 21:
                return ChatFullNotificationKt.d(changedFlags, composer, intValue);
            case 22:
                return ChatFullNotificationKt.f(changedFlags, composer, intValue);
            case 23:
                return ChatFullNotificationKt.b(changedFlags, composer, intValue);
            case 24:
                return ChatFullNotificationKt.a(changedFlags, composer, intValue);
            case 25:
                return ChatbubblesOutlineKt.a(changedFlags, composer, intValue);
            case 26:
                return CheckBoxHalfSelectedKt.a(changedFlags, composer, intValue);
            case 27:
                return CheckBoxOutlineBlankKt.a(changedFlags, composer, intValue);
            case 28:
                return CheckBoxOutlineMinusKt.a(changedFlags, composer, intValue);
            // Catches 29 and also any value outside 0 to 28, negatives included, so an unexpected
            // variant still calls CheckBoxOutlinePlusKt.a rather than throwing.
            default:
                return CheckBoxOutlinePlusKt.a(changedFlags, composer, intValue);
        }
    }
}
