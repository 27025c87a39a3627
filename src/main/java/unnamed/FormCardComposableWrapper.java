/*
 * Dispatches a composer callback to one of thirty composable entry points chosen by kind. Each
 * target receives the stored mask, the Composer and the unboxed changed int. The invocation shape
 * is (Composer, Integer), but unlike a content wrapper it carries no lambda, so these three values
 * are all that reach the targets. The targets come from survey file components, conversation rows,
 * settings filter buttons, a sticky header and form cards. Two form-card packages share simple
 * class names, which is why several calls use fully qualified names.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.settings.components.FilterButtonKt;
import de.daldaro.core.mobile.ui.components.listutils.FloatingStickyHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FingertestFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FocusedChartingFormCardKt;
import de.daldaro.core.mobile.ui.voizeicons.FileKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.FileRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileAttachmentListKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadProgressComponentKt;

import kotlin.jvm.functions.Function2;

public final class FormCardComposableWrapper implements Function2 {
    /**
     * Kinds 0 to 28 map to named targets; 29 and any out-of-range value, including negatives,
     * reach FocusedChartingFormCardKt.l.
     */
    public final int kind;
    public final int mask;

    /**
     * The first int is mask and the second is kind, so new FormCardComposableWrapper(0, 8) calls
     * FilterButtonKt.f(0, composer, changed).
     */
    public FormCardComposableWrapper(int i, int i2) {
        this.kind = i2;
        this.mask = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.kind;
        // Anything other than a Composer and an Integer fails these casts with ClassCastException,
        // and a null Integer fails on unboxing.
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        // Read once into a local so every branch passes the same value.
        int mask = this.mask;
        switch (i) {
            case 0:
                return FileActionSheetKt.h(mask, composer, intValue);
            case 1:
                return FileAttachmentListKt.e(mask, composer, intValue);
            case 2:
                return FileAttachmentListKt.d(mask, composer, intValue);
            case 3:
                return FileKt.a(mask, composer, intValue);
            case 4:
                return FileRowKt.c(mask, composer, intValue);
            case 5:
                return FileUploadErrorComponentKt.d(mask, composer, intValue);
            case 6:
                return FileUploadErrorComponentKt.b(mask, composer, intValue);
            case 7:
                return FileUploadProgressComponentKt.a(mask, composer, intValue);
            case 8:
                return FilterButtonKt.f(mask, composer, intValue);
            case 9:
                return FilterButtonKt.c(mask, composer, intValue);
            case 10:
                return FilterButtonKt.a(mask, composer, intValue);
            case 11:
                return FinAnswerRowKt.g(mask, composer, intValue);
            case 12:
                return FinAnswerRowKt.b(mask, composer, intValue);
            case 13:
                return FinAnswerRowKt.m(mask, composer, intValue);
            case 14:
                return FinAnswerRowKt.d(mask, composer, intValue);
            case 15:
                return FinStreamingRowKt.a(mask, composer, intValue);
            // Kinds 16 and 17 both call a FingertestFormCardKt: 16 uses the imported seniorcare
            // class and 17 the hospital one. Swapping the two numbers changes which package's
            // function runs, and kinds 18 and 19 follow the same split for FixationFormCardKt.
            case 16:
                return FingertestFormCardKt.h(mask, composer, intValue);
            case 17:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FingertestFormCardKt.d(mask, composer, intValue);
            case 18:
                return FixationFormCardKt.n(mask, composer, intValue);
            case 19:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt.b(mask, composer, intValue);
            case 20:
                return FloatingStickyHeaderKt.d(mask, composer, intValue);
            // Kinds 21 to 28 mix the imported seniorcare FluidIntakeFormCardKt (21, 24, 27, 28)
            // with the fully qualified hospital class (22, 23, 25, 26). A changed kind must keep
            // the right package as well as the right method letter.
            case 21:
                return FluidIntakeFormCardKt.n(mask, composer, intValue);
            case 22:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt.f(mask, composer, intValue);
            case 23:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt.w(mask, composer, intValue);
            case 24:
                return FluidIntakeFormCardKt.j(mask, composer, intValue);
            case 25:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt.i(mask, composer, intValue);
            case 26:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt.b(mask, composer, intValue);
            case 27:
                return FluidIntakeFormCardKt.A(mask, composer, intValue);
            case 28:
                return FluidIntakeFormCardKt.u(mask, composer, intValue);
            default:
                return FocusedChartingFormCardKt.l(mask, composer, intValue);
        }
    }
}
