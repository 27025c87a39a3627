/*
 * Wraps a Function1 and a selector in a single Function0. The constructor stores both, and invoke
 * passes the stored Function1 to the static method that the selector picks. Cases 0 to 25 return
 * that method's result directly. Cases 26 to 28 and the default store a boolean result, which the
 * single return at the end boxes.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.FloatingToolbarKt;

import de.daldaro.core.mobile.auth.AuthScreenContentStateKt;
import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;
import de.daldaro.core.mobile.forms.inspection.ui.addForm.AddFormButtonKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.AlternativesKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorDefectFormCardKt;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.AbsenceFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.ActionSpeechFormCardKt;
import de.daldaro.core.mobile.ui.syncmodal.modals.DiscardModalKt;
import de.daldaro.sdk.settings.screens.AdminSettingsContentScreenKt;
import de.daldaro.sdk.settings.screens.AdminSettingsErrorScreenKt;
import de.daldaro.sdk.settings.screens.AdminSettingsLoadingScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposableInvoker3 implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 pick their own case, and any other value,
     * negative or larger, falls to the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged as the only argument to whichever static method the kind selects. It is
     * never called directly here.
     */
    public final Function1 function;

    public ComposableInvoker3(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function1 function1 = this.function;
        // Starts false, but every boolean branch overwrites it before its break, so this initial
        // value is never returned.
        boolean z = false;
        switch (i) {
            case 0:
                return AbsenceFormCardKt.b(function1);
            case 1:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AbsenceFormCardKt.a(function1);
            case 2:
                return ActionSpeechFormCardKt.b(function1);
            case 3:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ActionSpeechFormCardKt.e(function1);
            case 4:
                return AddFormButtonKt.g(function1);
            case 5:
                return AdminSettingsContentScreenKt.k(function1);
            case 6:
                return AdminSettingsContentScreenKt.l(function1);
            case 7:
                return AdminSettingsContentScreenKt.i(function1);
            case 8:
                return AdminSettingsContentScreenKt.f(function1);
            case 9:
                return AdminSettingsErrorScreenKt.a(function1);
            case 10:
                return AdminSettingsLoadingScreenKt.d(function1);
            case 11:
                return AlternativesKt.i(function1);
            case 12:
                return AlternativesKt.e(function1);
            case 13:
                return AuthScreenContentStateKt.o(function1);
            case 14:
                return AuthScreenContentStateKt.g(function1);
            case 15:
                return AuthScreenContentStateKt.a(function1);
            case 16:
                return AuthScreenContentStateKt.j(function1);
            case 17:
                return DatePickerKt.w(function1);
            case 18:
                return DatePickerKt.d(function1);
            case 19:
                return DateTimePickerKt.l(function1);
            case 20:
                return DateTimePickerKt.d(function1);
            case 21:
                return DeviceRegistrationScreenKt.n(function1);
            case 22:
                return DiscardModalKt.b(function1);
            case 23:
                return DiscardModalKt.a(function1);
            case 24:
                return ElevatorDefectFormCardKt.h(function1);
            case 25:
                return ExposedDropdownMenuKt.c(function1);
            // From here on the callee returns a boolean. It is stored in z and not returned on the
            // spot, so that the return below boxes it as an Object.
            case 26:
                z = FloatingToolbarKt.C(function1);
                break;
            case 27:
                z = FloatingToolbarKt.y(function1);
                break;
            case 28:
                z = FloatingToolbarKt.a(function1);
                break;
            default:
                z = FloatingToolbarKt.x(function1);
                break;
        }
        // Autoboxed to Boolean because invoke returns Object. This line is reached only from cases
        // 26 to 28 and the default.
        return z;
    }
}
