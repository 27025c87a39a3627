/*
 * Wraps a single MutableState as a Function2 content lambda that Compose calls with its Composer
 * and changed flags, and routes the call to one of thirty composable functions chosen by selector.
 * Every branch receives the same three arguments: the captured state, the Composer and the unboxed
 * flags. Several target functions share a class's simple name but live in different packages, so
 * those cases use the fully qualified name. A wrong selector therefore calls a different function
 * with the same signature rather than failing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.inspection.HandsfreeRecordingsListKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingParticipantKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDeviationContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardNotDoneContentKt;
import de.daldaro.sdk.hospital.ui.components.HospitalSettingsModalKt;

import kotlin.jvm.functions.Function2;

public final class ScreenStateComposable implements Function2 {
    /**
     * Values 0 to 28 pick explicit branches; 29 and any other value fall to the default.
     */
    public final int selector;
    /**
     * The only captured value. The target composable reads and writes this same state object that
     * its creator holds.
     */
    public final MutableState state;

    public ScreenStateComposable(MutableState mutableState, int selector) {
        this.selector = selector;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.selector;
        // Both arguments are cast and unboxed before the switch, so a wrong argument type fails
        // before any branch runs.
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        MutableState mutableState = this.state;
        switch (selector) {
            // Selectors 0 to 2 route to the group-offering participant functions.
            case 0:
                return GroupOfferingParticipantKt.showParticipantRemovalBottomSheet$lambda14(mutableState, composer, intValue);
            case 1:
                return GroupOfferingParticipantKt.showParticipantAdditionBottomSheet$lambda10(mutableState, composer, intValue);
            case 2:
                return GroupOfferingParticipantKt.showLoadingDialog$lambda3(mutableState, composer, intValue);
            // Selectors 3 to 11 route to the recordings list, settings modal and speech UI
            // functions, with 5 to 11 all in HospitalSpeechUIKt.
            case 3:
                return HandsfreeRecordingsListKt.renderPreviewContent$lambda1(mutableState, composer, intValue);
            case 4:
                return HospitalSettingsModalKt.adminSettingsButton$lambda0(mutableState, composer, intValue);
            case 5:
                return HospitalSpeechUIKt.previewRecordingSwitchRow$lambda5(mutableState, composer, intValue);
            case 6:
                return HospitalSpeechUIKt.previewSpeechTextSwitchRow$lambda4(mutableState, composer, intValue);
            case 7:
                return HospitalSpeechUIKt.previewStateButtons$lambda1(mutableState, composer, intValue);
            case 8:
                return HospitalSpeechUIKt.previewIsDirtySwitch$lambda3(mutableState, composer, intValue);
            case 9:
                return HospitalSpeechUIKt.previewPatientSelectedSwitch$lambda2(mutableState, composer, intValue);
            case 10:
                return HospitalSpeechUIKt.previewPatientSelectionSwitch$lambda0(mutableState, composer, intValue);
            case 11:
                return HospitalSpeechUIKt.previewFormCardSwitch$lambda6(mutableState, composer, intValue);
            // From 12 to 22 the calls alternate between the imported measure content classes and
            // the fully qualified hospital package classes of the same simple name. For example,
            // 12 uses the imported MeasureFormCardDeviationContentKt and 13 the hospital one.
            case 12:
                return MeasureFormCardDeviationContentKt.AdditionsCheckbox$lambda1(mutableState, composer, intValue);
            case 13:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDeviationContentKt.PreviewHasSubMeasuresRow$lambda3(mutableState, composer, intValue);
            case 14:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDeviationContentKt.PreviewAdditionsCheckbox$lambda2(mutableState, composer, intValue);
            case 15:
                return MeasureFormCardDeviationContentKt.SubMeasuresCheckbox$lambda0(mutableState, composer, intValue);
            case 16:
                return MeasureFormCardDoneContentKt.hasAdditionsCheckbox$lambda1(mutableState, composer, intValue);
            case 17:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDoneContentKt.AdditionsCheckbox(mutableState, composer, intValue);
            case 18:
                return MeasureFormCardDoneContentKt.hasSubMeasuresCheckbox(mutableState, composer, intValue);
            case 19:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDoneContentKt.SubMeasuresCheckbox(mutableState, composer, intValue);
            case 20:
                return MeasureFormCardDoneContentKt.LongTitleCheckbox(mutableState, composer, intValue);
            case 21:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDoneContentKt.ExclusionCheckbox(mutableState, composer, intValue);
            case 22:
                return MeasureFormCardDoneContentKt.allowExclusionCheckbox(mutableState, composer, intValue);
            // Selectors 23 to 25 use the imported MeasureFormCardKt, and 26 and 27 use the
            // hospital package's class of that name.
            case 23:
                return MeasureFormCardKt.AdditionCheckbox(mutableState, composer, intValue);
            case 24:
                return MeasureFormCardKt.CommentRemarkCheckbox(mutableState, composer, intValue);
            case 25:
                return MeasureFormCardKt.SubMeasuresCheckbox(mutableState, composer, intValue);
            case 26:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt.hasSubMeasuresCheckbox(mutableState, composer, intValue);
            case 27:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt.hasAdditionCheckbox(mutableState, composer, intValue);
            // Selector 28 and the default both go to the imported MeasureFormCardNotDoneContentKt.
            case 28:
                return MeasureFormCardNotDoneContentKt.previewAdditionsCheckbox$lambda2(mutableState, composer, intValue);
            // Selector 29 and any unexpected value land here.
            default:
                return MeasureFormCardNotDoneContentKt.previewSubMeasuresCheckbox$lambda0(mutableState, composer, intValue);
        }
    }
}
