/*
 * Wraps a single Function1 and a selector so that one class can stand in for many form-card
 * callbacks that forward a typed value together with that function. invoke casts the incoming
 * value to the type the selected target expects and calls the target with the stored function,
 * returning its result. Parameter order varies per target: in several cases a String input comes
 * first and the function second, elsewhere the function comes first. Selector 29 and every
 * unmatched value reach the final case, which passes the function with SentryAndroidOptions.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.VomitingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.VitalDependentMedicationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.VivendiNutritionFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundDimensionsCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig;
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileContentKt;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.kotlin.multiplatform.SentryBridge;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class DispatchingFunction1Wrapper implements Function1 {

    /**
     * The wrapped callback, handed unchanged to whichever target the selector picks; the wrapper
     * never calls it itself.
     */
    public final Function1 function;
    public final int selector;

    public DispatchingFunction1Wrapper(Function1 function, int selector) {
        this.function = function;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object input) {
        // A selector paired with an input of the wrong type fails with ClassCastException only
        // when invoke runs.
        switch (selector) {
            case 0:
                return VehicleInspectionUserProfileContentKt.j((String) input, function);
            case 1:
                // Case 1 uses the seniorcare VitalDependentMedicationFormCardKt and
                // UserBloodSugarForm imported above.
                return VitalDependentMedicationFormCardKt.m(function, (UpdateUserState.UserBloodSugarForm) input);
            case 2:
                // Case 2 targets the hospital VitalDependentMedicationFormCardKt and the hospital
                // UserBloodSugarForm, not the seniorcare types that case 1 uses.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.VitalDependentMedicationFormCardKt.h(function, (de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserBloodSugarForm) input);
            case 3:
                // The (double) cast on an Object first casts to Double and then unboxes, so a null
                // input throws NullPointerException and an Integer input throws ClassCastException
                // instead of being widened.
                return VivendiNutritionFormCardContentKt.h(function, (double) input);
            case 4:
                return VivendiNutritionFormCardContentKt.a(function, (double) input);
            case 5:
                return VivendiNutritionFormCardContentKt.b((String) input, function);
            case 6:
                return VivendiNutritionFormCardContentKt.e((String) input, function);
            case 7:
                return VivendiNutritionFormCardContentKt.d((String) input, function);
            case 8:
                return VivendiPainFormCardContentKt.c(function, (UpdateUserState.UserAssessmentForm) input);
            case 9:
                return VivendiPainFormCardContentKt.v((String) input, function);
            case 10:
                // Cases 10, 11, 15, 18 and 19 all take a Set input, with the function passed
                // first.
                return VivendiPainFormCardContentKt.z(function, (Set) input);
            case 11:
                return VivendiPainFormCardContentKt.j(function, (Set) input);
            case 12:
                return VivendiPainFormCardContentKt.i((String) input, function);
            case 13:
                // Cases 13 and 20 take a LocalDateTime input, routed to the vomiting card and the
                // wound creation card respectively.
                return VomitingFormCardKt.a(function, (LocalDateTime) input);
            case 14:
                return VomitingFormCardKt.c(function, (double) input);
            case 15:
                return WoundCreationFormCardKt.c(function, (Set) input);
            case 16:
                return WoundCreationFormCardKt.b((String) input, function);
            case 17:
                return WoundCreationFormCardKt.i((String) input, function);
            case 18:
                return WoundCreationFormCardKt.a(function, (Set) input);
            case 19:
                return WoundCreationFormCardKt.q(function, (Set) input);
            case 20:
                return WoundCreationFormCardKt.w(function, (LocalDateTime) input);
            case 21:
                // Cases 21 and 23 take the same wound development form data type but call
                // different functions.
                return WoundCreationFormCardKt.j(function, (UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData) input);
            case 22:
                return WoundCreationFormCardKt.A(function, (WoundConfig.WoundProperty) input);
            case 23:
                return WoundCreationFormCardKt.F(function, (UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData) input);
            case 24:
                return WoundCreationFormCardKt.z((String) input, function);
            case 25:
                // Cases 25 to 28 all take a double with the function first, each going to a
                // different wound dimensions function; the same unboxing rules as case 3 apply.
                return WoundDimensionsCardKt.e(function, (double) input);
            case 26:
                return WoundDimensionsCardKt.a(function, (double) input);
            case 27:
                return WoundDimensionsCardKt.f(function, (double) input);
            case 28:
                return WoundDimensionsCardKt.c(function, (double) input);
            case 29:
            default:
                return SentryBridge.d(function, (SentryAndroidOptions) input);
        }
    }
}
