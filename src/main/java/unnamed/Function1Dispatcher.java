/*
 * Turns a stored Function1 into a one-argument function whose behaviour is fixed by the index
 * given at construction. invoke casts its argument to the type the selected case expects and
 * passes it, together with the stored function, to one of thirty form-card, request-builder or
 * coroutine helpers. Indices 0 to 28 each select one case, and any other index takes the default.
 * An argument of the wrong type for the chosen index fails with ClassCastException before the
 * helper is called.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;

import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorDefectFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.DefecationFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FingertestFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.DanPainFormCardContentKt;
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm;
import de.daldaro.sdk.hospital.ui.components.prompts.DictionaryPromptKt;

import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DefaultRequestKt;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;
import kotlinx.datetime.LocalDateTime;

public final class Function1Dispatcher implements Function1 {

    /**
     * Both fields are final, so one instance always routes to the same helper with the same
     * function.
     */
    public Function1Dispatcher(Function1 function, int index) {
        this.index = index;
        this.function = function;
    }

    public final int index;
    public final Function1 function;

    @Override
    public final Object invoke(Object input) {
        // Argument order follows each helper's parameter list: String and DrawerValue inputs come
        // before the function, while Set, Boolean, Double, LocalDateTime, builder, Severity and
        // Throwable inputs come after it.
        switch (index) {
            case 0:
                return DanPainFormCardContentKt.c(function, (Set) input);

            case 1:
                return DanPainFormCardContentKt.a(function, (Boolean) input);

            case 2:
                return DanPainFormCardContentKt.g(function, (Boolean) input);

            case 3:
                return DanPainFormCardContentKt.d((String) input, function);

            // Cases 4 to 6 take a ktor DefaultRequestBuilder rather than a form value.
            case 4:
                return DefaultRequestKt.b(function, (DefaultRequest.DefaultRequestBuilder) input);

            case 5:
                return DefaultRequestKt.c(function, (DefaultRequest.DefaultRequestBuilder) input);

            case 6:
                return DefaultRequestKt.a(function, (DefaultRequest.DefaultRequestBuilder) input);

            case 7:
                return DefecationFormCardKt.b(function, (Double) input);

            case 8:
                return DefecationFormCardKt.a((String) input, function);

            case 9:
                return DefecationFormCardKt.e(function, (Set) input);

            case 10:
                return DefecationFormCardKt.c(function, (LocalDateTime) input);

            case 11:
                return DeviceRegistrationScreenKt.x((String) input, function);

            case 12:
                return DictionaryPromptKt.a((String) input, function);

            case 13:
                return ((DrawerState.Companion) null).a((DrawerValue) input, function);

            case 14:
                return ElevatorDefectFormCardKt.d(function, (IndustryServiceInspectionForm.ElevatorDefectValue.Severity) input);

            case 15:
                return ElevatorDefectFormCardKt.c(function, (Boolean) input);

            case 16:
                return ElevatorDefectFormCardKt.i((String) input, function);

            case 17:
                // Case 17 accepts any Throwable as input.
                return ExceptionsConstructorKt.e(function, (Throwable) input);

            case 18:
                return FingertestFormCardKt.e((String) input, function);

            case 19:
                return FingertestFormCardKt.k(function, (Set) input);

            case 20:
                // Two FingertestFormCardKt classes are reached: the imported seniorcare one for
                // cases 18, 19 and 21 and the hospital one, written out in full, for cases 20, 22
                // and 23, so the two calls named c go to different classes.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FingertestFormCardKt.c((String) input, function);

            case 21:
                return FingertestFormCardKt.c((String) input, function);

            case 22:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FingertestFormCardKt.g(function, (Set) input);

            case 23:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FingertestFormCardKt.b((String) input, function);

            case 24:
                // The imported FixationFormCardKt is the hospital one; cases 25 to 27 name the
                // seniorcare class in full.
                return FixationFormCardKt.n((String) input, function);

            case 25:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt.c((String) input, function);

            case 26:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt.h((String) input, function);

            case 27:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt.v((String) input, function);

            case 28:
                return FixationFormCardKt.p((String) input, function);

            // A negative index, or any index above 28, lands here and must be called with a
            // String.
            default:
                return FixationFormCardKt.q((String) input, function);
        }
    }
}
