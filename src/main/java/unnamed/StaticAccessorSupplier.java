/*
 * A zero-argument function that returns the result of one static, no-argument call chosen by kind.
 * It holds no other state, so one instance per kind can be reused. Kinds 0 through 28 each map to
 * a distinct accessor, and every other value, including negatives, takes the default branch.
 * invoke() caches nothing: each call runs the accessor again, and whether the returned object is
 * shared is up to that accessor.
 */
package unnamed;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.window.area.WindowAreaController;
import androidx.window.layout.WindowInfoTracker;

import de.daldaro.core.mobile.speech.asr.whisper.WhisperConfigV3;
import de.daldaro.core.mobile.speech.recording.DaldaroRecordingsManager;
import de.daldaro.core.mobile.speech.wakeword.WakewordConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.typography.DaldaroTypographyKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig;
import de.daldaro.core.shared.forms.seniorcare.logic.WoundCreationLogic;
import de.daldaro.core.shared.speech.asr.whisper.WhisperACFTConfig;
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResident;
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResidentGender;
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult;
import de.daldaro.sdk.api.seniorcare.datamodel.wound.Wound;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.format.YearMonthFormatKt;

public final class StaticAccessorSupplier implements Function0 {
    // Selects which static supplier invoke() calls
    public final int kind;


    /**
     * Any int is accepted and no range check happens here; an out-of-range kind only shows up as
     * the default result when invoke() runs.
     */
    public StaticAccessorSupplier(final int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        // Kind numbers are positional. Callers pass a literal kind, so inserting or renumbering a
        // case changes which accessor existing callers receive.
        switch (this.kind) {
            default: {
                // Written first in the switch, but like any Java default it is taken only when no
                // case label matches, which here means every kind outside 0 to 28.
                return YearMonthFormatKt.b();
            }
            case 0: {
                return DaldaroRecordingsManager.RecordingInfo.createSerializer();
            }
            case 1: {
                return DaldaroResident.createSerializer();
            }
            case 2: {
                return DaldaroResidentGender.createSerializer();
            }
            case 3: {
                return DaldaroResult.formsSerializer();
            }
            case 4: {
                // Same method name as case 3, but on the hospital DaldaroResult. The fully qualified
                // name keeps it apart from the imported seniorcare class.
                return de.daldaro.sdk.api.hospital.datamodel.DaldaroResult.formsSerializer();
            }
            case 5: {
                return DaldaroTypographyKt.requireTypography();
            }
            case 6: {
                return WakewordConfig.labelsSerializer();
            }
            case 7: {
                return WhisperACFTConfig.sealedSerializer();
            }
            case 8: {
                // ACFT and None are nested in WhisperACFTConfig, whose own sealedSerializer is
                // case 7. Each of the three has its own kind, so they are not interchangeable.
                return WhisperACFTConfig.ACFT.createSerializer();
            }
            case 9: {
                return WhisperACFTConfig.None.createSerializer();
            }
            case 10: {
                return WhisperConfigV3.acftConfigSerializer();
            }
            case 11: {
                return WideNavigationRailKt.h();
            }
            case 12: {
                return WideNavigationRailKt.o();
            }
            case 13: {
                return WideNavigationRail_androidKt.e();
            }
            case 14: {
                return WindowAreaController.a();
            }
            case 15: {
                // Reached through WindowInfoTracker's Companion object, unlike case 14, which
                // calls a static method on the class itself.
                return WindowInfoTracker.Companion.a();
            }
            case 16: {
                return Wound.createLocationsSerializer();
            }
            case 17: {
                return Wound.createPropertiesSerializer();
            }
            case 18: {
                return Wound.WoundDevelopmentValues.createPropertyValuesSerializer();
            }
            case 19: {
                return Wound.WoundProperty.createOptionsSerializer();
            }
            case 20: {
                return WoundConfig.stringListSerializer();
            }
            case 21: {
                return WoundConfig.woundPropertyListSerializer();
            }
            case 22: {
                return WoundConfig.PreviousValues.propertyValuesSerializer();
            }
            case 23: {
                return WoundConfig.WoundProperty.optionsSerializer();
            }
            case 24: {
                return WoundCreationFormCardKt.doNothing();
            }
            case 25: {
                return WoundCreationLogic.State.woundFormConfigSerializer();
            }
            case 26: {
                return WoundCreationLogic.State.userFormFiltersSerializer();
            }
            case 27: {
                return WoundDevelopmentFormCardKt.emptyAction();
            }
            case 28: {
                // The simple class name is the same as case 27, but this one is in the hospital
                // package. It is written fully qualified because the seniorcare
                // WoundDevelopmentFormCardKt is the imported one.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt.onPreviewDismiss();
            }
        }
    }
}
