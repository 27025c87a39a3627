/*
 * Maps an integer index to one of thirty static functions that each take a Composer and an
 * Integer. This lets one class stand in for many fixed two-argument functions across the data
 * sync, picker, device registration, dosage, drop-down and form-field screens. The index is fixed
 * at construction, and invoke forwards both arguments unchanged to the matching target.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.deviceregistration.ComposableSingletons$DeviceRegistrationContractKt;
import de.daldaro.core.mobile.deviceregistration.ComposableSingletons$DeviceRegistrationScreenKt;
import de.daldaro.core.mobile.deviceregistration.qrcode.ComposableSingletons$DeniedCameraPermissionContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.ComposableSingletons$EditableFormValueFieldKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.ComposableSingletons$DeviceSpeechModalHeaderKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.ComposableSingletons$DefectCardPlaceholderKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.ComposableSingletons$DataSyncContentKt;
import de.daldaro.core.mobile.settings.subscreens.deviceproperties.ComposableSingletons$DevicePropertiesContentKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$DateTimePickerKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$DigitNumberPickerKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.ComposableSingletons$DosagePlanModalKt;
import de.daldaro.sdk.hospital.ui.components.prompts.ComposableSingletons$DatePickerModalKt;
import de.daldaro.sdk.hospital.ui.components.prompts.ComposableSingletons$DropDownSelectionKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsLambda2 implements Function2 {
    /**
     * Expected values run from 0 to 29; 29 and any value outside that range, negative ones
     * included, reach the default branch.
     */
    public final int switchIndex;

    /**
     * The index is not range-checked, so an unexpected value only shows up as the last target
     * being called.
     */
    public ComposableSingletonsLambda2(int i) {
        switchIndex = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = switchIndex;
        Composer composer = (Composer) obj;
        // The Integer is passed on boxed, not unboxed, so a null value reaches the target as it is
        // instead of failing here.
        Integer num = (Integer) obj2;
        switch (i) {
            // Indices 0 to 3 all go to ComposableSingletons$DataSyncContentKt, in the order g, d,
            // c, e.
            case 0:
                return ComposableSingletons$DataSyncContentKt.g(composer, num);
            case 1:
                return ComposableSingletons$DataSyncContentKt.d(composer, num);
            case 2:
                return ComposableSingletons$DataSyncContentKt.c(composer, num);
            case 3:
                return ComposableSingletons$DataSyncContentKt.e(composer, num);
            case 4:
                // Index 4 uses the imported hospital prompts
                // ComposableSingletons$DatePickerModalKt. Indices 5 and 6 name the pickers package
                // class in full because that import already takes the simple name.
                return ComposableSingletons$DatePickerModalKt.a(composer, num);
            case 5:
                return de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$DatePickerModalKt.a(composer, num);
            case 6:
                return de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$DatePickerModalKt.c(composer, num);
            case 7:
                // Indices 7 to 10 call ComposableSingletons$DateTimePickerKt in the order e, c, i,
                // d.
                return ComposableSingletons$DateTimePickerKt.e(composer, num);
            case 8:
                return ComposableSingletons$DateTimePickerKt.c(composer, num);
            case 9:
                return ComposableSingletons$DateTimePickerKt.i(composer, num);
            case 10:
                return ComposableSingletons$DateTimePickerKt.d(composer, num);
            case 11:
                // From here to index 24 each class holds one to three consecutive indices, from
                // DefectCardPlaceholder through DigitNumberPicker.
                return ComposableSingletons$DefectCardPlaceholderKt.b(composer, num);
            case 12:
                return ComposableSingletons$DefectCardPlaceholderKt.a(composer, num);
            case 13:
                return ComposableSingletons$DeniedCameraPermissionContentKt.a(composer, num);
            case 14:
                return ComposableSingletons$DeniedCameraPermissionContentKt.d(composer, num);
            case 15:
                return ComposableSingletons$DevicePropertiesContentKt.a(composer, num);
            case 16:
                return ComposableSingletons$DevicePropertiesContentKt.b(composer, num);
            case 17:
                return ComposableSingletons$DeviceRegistrationContractKt.a(composer, num);
            case 18:
                return ComposableSingletons$DeviceRegistrationScreenKt.a(composer, num);
            case 19:
                return ComposableSingletons$DeviceRegistrationScreenKt.b(composer, num);
            case 20:
                return ComposableSingletons$DeviceRegistrationScreenKt.c(composer, num);
            case 21:
                return ComposableSingletons$DeviceSpeechModalHeaderKt.b(composer, num);
            case 22:
                return ComposableSingletons$DeviceSpeechModalHeaderKt.a(composer, num);
            case 23:
                return ComposableSingletons$DigitNumberPickerKt.a(composer, num);
            case 24:
                return ComposableSingletons$DigitNumberPickerKt.b(composer, num);
            case 25:
                // Index 25 uses the imported seniorcare ComposableSingletons$DosagePlanModalKt,
                // whereas 26 spells out the hospital class that has the same simple name.
                return ComposableSingletons$DosagePlanModalKt.a(composer, num);
            case 26:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.ComposableSingletons$DosagePlanModalKt.b(composer, num);
            case 27:
                return ComposableSingletons$DropDownSelectionKt.a(composer, num);
            case 28:
                // Index 28 and the default both target
                // ComposableSingletons$EditableFormValueFieldKt, calling b and c.
                return ComposableSingletons$EditableFormValueFieldKt.b(composer, num);
            default:
                return ComposableSingletons$EditableFormValueFieldKt.c(composer, num);
        }
    }
}
