/*
 * Wraps a fixed selector and a fixed changed value in a Function2, so one class can stand for
 * thirty static targets. invoke casts its two arguments to a Composer and an Integer. It then
 * calls the target picked by lambdaId with (changed, composer, int) and returns that target's
 * result unchanged. Both fields are final, so an instance calls the same target with the same
 * changed value on every invocation; only the Composer and the trailing int vary.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.ValidateTireDataAxlesListKt;
import de.daldaro.core.mobile.ui.button.DaldaroButtonKt;
import de.daldaro.core.mobile.ui.chip.DaldaroChipKt;
import de.daldaro.core.mobile.ui.colors.DaldaroColorsPreviewKt;
import de.daldaro.core.mobile.ui.components.DaldaroListItemKt;
import de.daldaro.core.mobile.ui.components.vitalchart.VitalChartKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.VitalDependentMedicationFormCardKt;
import de.daldaro.core.mobile.ui.searchbar.DaldaroSearchFieldKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.VivendiNutritionFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.VitalFormCardKt;
import de.daldaro.core.mobile.ui.textfield.DaldaroOutlinedTextFieldKt;
import de.daldaro.core.mobile.ui.voizeicons.UtensilsFoodKt;
import de.daldaro.core.mobile.ui.voizeicons.VirusInfectionKt;
import de.daldaro.core.mobile.ui.voizeicons.VitalWarningKt;

import io.intercom.android.sdk.survey.ui.components.validation.ValidationErrorComponentKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    /**
     * Read on each invoke to pick the target; it never changes after construction.
     */
    public final int lambdaId;
    /**
     * Passed as the first target argument, ahead of the Composer, while the trailing int comes
     * from each invoke call.
     */
    public final int changed;

    /**
     * Arguments arrive as (changed, lambdaId), the opposite of field order: new
     * ComposableDispatcher(0, 4) stores changed 0 and lambdaId 4, so invoke calls VitalChartKt.b.
     * Swapping them selects another target without any error.
     */
    public ComposableDispatcher(int i, int i2) {
        this.lambdaId = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here, and a null
        // second argument throws NullPointerException when it is unboxed on the next line.
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int i = this.changed;
        switch (this.lambdaId) {
            case 0:
                return UtensilsFoodKt.a(i, composer, intValue);
            case 1:
                return ValidateTireDataAxlesListKt.f(i, composer, intValue);
            case 2:
                return ValidationErrorComponentKt.b(i, composer, intValue);
            case 3:
                return VirusInfectionKt.a(i, composer, intValue);
            case 4:
                // Cases 4 to 6 reach three different VitalChartKt functions, and cases 14 to 21
                // reach eight DaldaroButtonKt functions, so only the case number tells them apart;
                // renumbering changes what existing ids run.
                return VitalChartKt.b(i, composer, intValue);
            case 5:
                return VitalChartKt.e(i, composer, intValue);
            case 6:
                return VitalChartKt.a(i, composer, intValue);
            case 7:
                return VitalDependentMedicationFormCardKt.n(i, composer, intValue);
            case 8:
                // Fully qualified because the simple name is already taken by the imported
                // hospital VitalDependentMedicationFormCardKt used in case 7.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.VitalDependentMedicationFormCardKt.d(i, composer, intValue);
            case 9:
                return VitalFormCardKt.q(i, composer, intValue);
            case 10:
                // Fully qualified for the same reason: the imported VitalFormCardKt is the
                // seniorcare one called in case 9.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.VitalFormCardKt.q(i, composer, intValue);
            case 11:
                return VitalWarningKt.a(i, composer, intValue);
            case 12:
                return VivendiNutritionFormCardContentKt.j(i, composer, intValue);
            case 13:
                return VivendiPainFormCardContentKt.x(i, composer, intValue);
            case 14:
                return DaldaroButtonKt.m(i, composer, intValue);
            case 15:
                return DaldaroButtonKt.u(i, composer, intValue);
            case 16:
                return DaldaroButtonKt.b(i, composer, intValue);
            case 17:
                return DaldaroButtonKt.t(i, composer, intValue);
            case 18:
                return DaldaroButtonKt.r(i, composer, intValue);
            case 19:
                return DaldaroButtonKt.s(i, composer, intValue);
            case 20:
                return DaldaroButtonKt.d(i, composer, intValue);
            case 21:
                return DaldaroButtonKt.q(i, composer, intValue);
            case 22:
                return DaldaroChipKt.b(i, composer, intValue);
            case 23:
                return DaldaroChipKt.d(i, composer, intValue);
            case 24:
                return DaldaroColorsPreviewKt.e(i, composer, intValue);
            case 25:
                return DaldaroListItemKt.f(i, composer, intValue);
            case 26:
                return DaldaroOutlinedTextFieldKt.b(i, composer, intValue);
            case 27:
                return DaldaroSearchFieldKt.b(i, composer, intValue);
            case 28:
                return DaldaroSearchFieldKt.c(i, composer, intValue);
            // Every lambdaId outside 0 to 28, including negative values, runs
            // DaldaroSearchFieldKt.e.
            default:
                return DaldaroSearchFieldKt.e(i, composer, intValue);
        }
    }
}
