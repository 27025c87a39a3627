/*
 * Supplies a value on demand from one of thirty static no-argument functions, chosen by the kind
 * fixed at construction. Nothing else is captured, so the result depends only on kind and on what
 * the chosen function returns at call time. Kinds 0 to 28 each have their own branch, and every
 * other value takes the default branch.
 */
package unnamed;

import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.ShortNavigationBarKt;

import coil3.util.ServiceLoaderComponentRegistry;

import com.mikepenz.hypnoticcanvas.ShaderBackgroundKt;

import de.daldaro.anonymization.recording.SeniorCareRecordingAnonymization;
import de.daldaro.core.mobile.settings.SettingsScreenKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareRequiredResidentSelectionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUIKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContextKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiPreviewKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiSlotDisclosureConfigKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion;
import de.daldaro.sdk.api.seniorcare.components.SeniorCareSpeechUIAlignment;
import de.daldaro.sdk.api.seniorcare.datamodel.Shifts;
import de.daldaro.sdk.seniorcare.SeniorCareUiOverwritesDeviceProperty;
import de.daldaro.sdk.seniorcare.ShiftType;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileContentKt;
import de.daldaro.tokenizers.SentencePieceBPEConfig;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    // Selects which factory supplies the value.
    public final int kind;

    /**
     * kind is the only state, so two instances with the same kind behave identically.
     */
    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each call runs the target function again; this object caches no result.
        switch (kind) {
            case 0:
                // Several targets are nested classes reached through their outer class, such as
                // the three validation classes for kinds 0 to 2 and the recording span classes for
                // kinds 3 to 5.
                return SeniorCareFormValidation.VitalDependentMedicationValidation.a();
            case 1:
                return SeniorCareFormValidation.WoundCreationValidation.a();
            case 2:
                return SeniorCareFormValidation.WoundDevelopmentValidation.a();
            case 3:
                return SeniorCareRecordingAnonymization.RecordingSpan.a();
            case 4:
                return SeniorCareRecordingAnonymization.RecordingSpan.Content.a();
            case 5:
                return SeniorCareRecordingAnonymization.RecordingSpan.Content.Anonymized.b();
            case 6:
                return SeniorCareRequiredResidentSelectionModalKt.b();
            case 7:
                return SeniorCareSpeechUIAlignment.a();
            case 8:
                return SeniorCareSpeechUIKt.q();
            case 9:
                return SeniorCareSpeechUIKt.y();
            case 10:
                return SeniorCareSpeechUiContextKt.a();
            case 11:
                return SeniorCareSpeechUiPreviewKt.g();
            case 12:
                return SeniorCareSpeechUiPreviewKt.s();
            case 13:
                return SeniorCareSpeechUiSlotDisclosureConfigKt.a();
            case 14:
                return SeniorCareSuggestion.a();
            case 15:
                return SeniorCareSuggestion.NutritionSuggestion.b();
            case 16:
                return SeniorCareSuggestion.PainSuggestion.b();
            case 17:
                return SeniorCareUiOverwritesDeviceProperty.a();
            case 18:
                return SeniorCareUserProfileContentKt.g();
            case 19:
                // Kinds 19 to 26 mix app code with library code, such as image loading, Material 3
                // shapes and sheet defaults, and a shader background, so the table is not grouped
                // by origin.
                return SentencePieceBPEConfig.a();
            case 20:
                return ServiceLoaderComponentRegistry.b();
            case 21:
                return ServiceLoaderComponentRegistry.a();
            case 22:
                return SettingsScreenKt.b();
            case 23:
                return ShaderBackgroundKt.c();
            case 24:
                return ShapesKt.a();
            case 25:
                return SheetDefaultsKt.u();
            case 26:
                return SheetDefaultsKt.d();
            case 27:
                return ShiftType.a();
            case 28:
                return Shifts.Shift.a();
            // Kind 29 and every value outside 0 to 28 end here, so an unknown kind still returns a
            // value instead of failing.
            default:
                return ShortNavigationBarKt.a();
        }
    }
}
