/*
 * Turns a captured MutableState into a no-argument function. invoke forwards the state to one of
 * eighteen static helpers chosen by kind, covering tire form fields, a tooltip, medication, pain
 * and wound form cards, and two login web views. Most helpers' results are returned unchanged. The
 * two web-view cases yield a boolean, which is boxed before returning.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.deviceregistration.entraid.VivendiEntraIdWebView_androidKt;
import de.daldaro.core.mobile.deviceregistration.weblogin.VivendiWebLoginWebView_androidKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.VitalDependentMedicationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;

import kotlin.jvm.functions.Function0;

public final class FormCardStateLambda implements Function0 {
    public final MutableState state;
    public final int kind;

    public FormCardStateLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result;
        int i = this.kind;
        MutableState mutableState = this.state;
        // Kinds 0 to 5 all go to TireFormFieldsKt. Unmatched kinds, including negatives and values
        // above 16, reach the default branch.
        switch (i) {
            case 0:
                return TireFormFieldsKt.e(mutableState);
            case 1:
                return TireFormFieldsKt.D(mutableState);
            case 2:
                return TireFormFieldsKt.C(mutableState);
            case 3:
                return TireFormFieldsKt.q(mutableState);
            case 4:
                return TireFormFieldsKt.m(mutableState);
            case 5:
                return TireFormFieldsKt.b(mutableState);
            case 6:
                return TooltipKt.h(mutableState);
            case 7:
                return VitalDependentMedicationFormCardKt.c(mutableState);
            case 8:
                // Cases 7 and 9 use the imported senior-care VitalDependentMedicationFormCardKt.
                // Cases 8 and 10 use the hospital class of the same simple name, which is written
                // with its full package name because both cannot be imported.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.VitalDependentMedicationFormCardKt.c(mutableState);
            case 9:
                return VitalDependentMedicationFormCardKt.b(mutableState);
            case 10:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.VitalDependentMedicationFormCardKt.a(mutableState);
            case 11:
                // Only cases 11 and 14 break out of the switch instead of returning, so only they
                // reach the Boolean boxing at the end.
                result = VivendiEntraIdWebView_androidKt.a(mutableState);
                break;
            case 12:
                return VivendiPainFormCardContentKt.n(mutableState);
            case 13:
                return VivendiPainFormCardContentKt.m(mutableState);
            case 14:
                result = VivendiWebLoginWebView_androidKt.b(mutableState);
                break;
            case 15:
                return WoundCreationFormCardKt.G(mutableState);
            case 16:
                return WoundDevelopmentFormCardKt.r(mutableState);
            default:
                // The default uses the hospital WoundDevelopmentFormCardKt, which is a different
                // class from the imported one used by case 16.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt.x(mutableState);
        }
        return Boolean.valueOf(result);
    }
}
