/*
 * Returns the result of one of thirty no-argument static calls, chosen by the variant fixed at
 * construction: cases 0 to 28 each name one target, and every other value goes to the default.
 * Many targets share a simple name across packages, so one is imported and the others are written
 * out in full. Which package a case reaches is set by that spelling, not by the class name alone.
 */
package unnamed;

import androidx.lifecycle.ViewModelLazy;

import com.patrykandpatrick.vico.multiplatform.common.VicoThemeKt;

import de.daldaro.core.mobile.ui.button.DaldaroButtonKt;
import de.daldaro.core.mobile.ui.colors.DaldaroColorsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.VitalDependentMedicationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.VitalFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.Vital;
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalValue;
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalWarning;
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalWarningCheck;
import de.daldaro.sdk.api.seniorcare.DaldaroConfiguration;
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalEntry;
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalType;
import de.daldaro.sdk.api.util.registration.DaldaroDeviceManagementAPI;

import kotlin.jvm.functions.Function0;

public final class ModelValueSupplier implements Function0 {
    // Selects which of the merged lambdas runs
    public final int variant;

    public ModelValueSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Each invoke calls its target afresh, and nothing is stored between calls.
        switch (this.variant) {
            case 0:
                return VicoThemeKt.a();
            case 1:
                return ViewModelLazy.a();
            case 2:
                return Vital.a();
            case 3:
                // Cases 3 to 5 reach the imported seniorcare dosage
                // VitalDependentMedicationFormCardKt, and cases 6 to 8 reach the hospital class
                // with the same name.
                return VitalDependentMedicationFormCardKt.f();
            case 4:
                return VitalDependentMedicationFormCardKt.g();
            case 5:
                return VitalDependentMedicationFormCardKt.e();
            case 6:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.VitalDependentMedicationFormCardKt.j();
            case 7:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.VitalDependentMedicationFormCardKt.e();
            case 8:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.VitalDependentMedicationFormCardKt.l();
            case 9:
                // Case 9 uses the imported sdk VitalEntry, and case 10 uses the shared forms
                // seniorcare one.
                return VitalEntry.a();
            case 10:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.VitalEntry.a();
            case 11:
                // Case 11 reaches the imported seniorcare VitalFormCardKt, and case 12 reaches the
                // hospital one.
                return VitalFormCardKt.k();
            case 12:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.VitalFormCardKt.n();
            case 13:
                return VitalType.a();
            case 14:
                // VitalValue exists in three packages: case 14 uses the imported seniorcare form
                // model, case 15 the sdk vital model, and cases 16 to 19 the hospital form model
                // and its nested types.
                return VitalValue.a();
            case 15:
                return de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalValue.a();
            case 16:
                return de.daldaro.core.shared.forms.hospital.datamodel.VitalValue.a();
            case 17:
                return de.daldaro.core.shared.forms.hospital.datamodel.VitalValue.BodyHeight.c();
            case 18:
                return de.daldaro.core.shared.forms.hospital.datamodel.VitalValue.Temperature.c();
            case 19:
                return de.daldaro.core.shared.forms.hospital.datamodel.VitalValue.VitalValueDouble.b();
            case 20:
                // VitalWarning works the same way: case 20 uses the imported seniorcare class, 21
                // the sdk one, and 22 the hospital one.
                return VitalWarning.a();
            case 21:
                return de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalWarning.a();
            case 22:
                return de.daldaro.core.shared.forms.hospital.datamodel.VitalWarning.a();
            case 23:
                return VitalWarningCheck.a();
            case 24:
                return VivendiPainFormCardContentKt.p();
            case 25:
                return DaldaroButtonKt.j();
            case 26:
                return DaldaroColorsKt.a();
            case 27:
                return DaldaroConfiguration.a();
            case 28:
                return DaldaroDeviceManagementAPI.CreateDeviceRequest.a();
            default:
                // Reached by 29 and by any value outside 0 to 28, negative ones included.
                return DaldaroDeviceManagementAPI.Device.c();
        }
    }
}
