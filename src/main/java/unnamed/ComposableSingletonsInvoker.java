/*
 * Adapts many static, argument-free accessors to the single Kotlin Function0 interface, so one
 * class can stand in wherever a zero-argument function is expected. The int given at construction
 * picks the accessor, and invoke() switches on it on each call and returns that accessor's result
 * as Object. Because the number is kept in a final field, an instance calls the same target on
 * every invoke(), and callers depend only on the number-to-accessor mapping in the switch.
 */
package unnamed;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.ComposableSingletons$TMPVehicleDefectFormContentKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$TimePickerModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$TimeQuestionSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$SuggestionButtonsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$UnmatchedMeasureButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$UnmatchedMeasureSelectionModalKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$SpeechUiPaginationKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$SpeechUiResultButtonsKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$SpeechUiSubmitOrCancelFailedModalKt;
import de.daldaro.core.mobile.userprofile.views.ComposableSingletons$UserProfileHeadsetRowKt;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonsInvoker implements Function0 {
    /**
     * Selector fixed at construction. The explicit values are 0 through 28, and any other value,
     * negative or larger, is routed to the default branch.
     */
    public final int kind;

    /**
     * Accepts any int without checking; the range is handled only by the switch's default.
     */
    public ComposableSingletonsInvoker(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The switch is evaluated again on every call and nothing is cached, so each invoke() goes
        // back to the chosen accessor. Renumbering or inserting a case changes which accessor
        // existing callers reach, since they pass bare numbers.
        switch (this.kind) {
            case 0:
                // Example: new ComposableSingletonsInvoker(0).invoke() calls
                // ComposableSingletons$SpeechUiPaginationKt.r(), while kind 1 reaches n() on the
                // same class.
                return ComposableSingletons$SpeechUiPaginationKt.r();
            case 1:
                return ComposableSingletons$SpeechUiPaginationKt.n();
            case 2:
                return ComposableSingletons$SpeechUiResultButtonsKt.b();
            case 3:
                return ComposableSingletons$SpeechUiResultButtonsKt.j();
            case 4:
                return ComposableSingletons$SpeechUiResultButtonsKt.p();
            case 5:
                return ComposableSingletons$SpeechUiResultButtonsKt.o();
            case 6:
                return ComposableSingletons$SpeechUiResultButtonsKt.f();
            case 7:
                return ComposableSingletons$SpeechUiResultButtonsKt.a();
            case 8:
                return ComposableSingletons$SpeechUiResultButtonsKt.n();
            case 9:
                return ComposableSingletons$SpeechUiSubmitOrCancelFailedModalKt.b();
            case 10:
                return ComposableSingletons$SuggestionButtonsKt.b();
            case 11:
                return ComposableSingletons$TMPVehicleDefectFormContentKt.c();
            case 12:
                return ComposableSingletons$TimePickerModalKt.a();
            case 13:
                return ComposableSingletons$TimePickerModalKt.e();
            case 14:
                return ComposableSingletons$TimeQuestionSlotKt.d();
            case 15:
                return ComposableSingletons$TimeQuestionSlotKt.g();
            case 16:
                return ComposableSingletons$UnmatchedMeasureButtonKt.d();
            case 17:
                return ComposableSingletons$UnmatchedMeasureButtonKt.g();
            case 18:
                return ComposableSingletons$UnmatchedMeasureSelectionModalKt.g();
            case 19:
                return ComposableSingletons$UnmatchedMeasureSelectionModalKt.c();
            case 20:
                return ComposableSingletons$UserProfileHeadsetRowKt.f();
            case 21:
                return ComposableSingletons$UserProfileHeadsetRowKt.n();
            case 22:
                return ComposableSingletons$UserProfileHeadsetRowKt.b();
            case 23:
                return ComposableSingletons$UserProfileHeadsetRowKt.o();
            case 24:
                return ComposableSingletons$UserProfileHeadsetRowKt.m();
            case 25:
                return ComposableSingletons$UserProfileHeadsetRowKt.e();
            case 26:
                return ComposableSingletons$UserProfileHeadsetRowKt.d();
            case 27:
                return ComposableSingletons$UserProfileHeadsetRowKt.i();
            case 28:
                return ComposableSingletons$UserProfileHeadsetRowKt.j();
            // Catch-all branch: kind 29, and equally 100 or -1, lands here and calls a() on the
            // headset-row holder, with no error for an unknown number.
            default:
                return ComposableSingletons$UserProfileHeadsetRowKt.a();
        }
    }
}
