/*
 * Supplies one of several shared composable-singleton values as a no-argument function, chosen by
 * an int code fixed at construction. invoke switches on kind and returns the value of a static
 * getter. Two codes read a boolean instead and return it boxed as a Boolean, so callers get an
 * Object whose type depends on kind. Cases 15 and 16 name the hospital measure-action class by its
 * full package, because the import already binds that simple name to the senior-care class used by
 * cases 13, 14 and 17.
 */
package unnamed;

import de.daldaro.core.mobile.forms.inspection.ui.ComposableSingletons$InspectionSpeechUIKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.ComposableSingletons$InspectionSpeechUIResultViewKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.ComposableSingletons$MileageFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.ComposableSingletons$MobilityDefectFormCardKt;
import de.daldaro.core.mobile.inspection.ComposableSingletons$InspectionOwnershipAlertsKt;
import de.daldaro.core.mobile.ui.ComposableSingletons$ListEmptyKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$MultiSelectPickerModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$MultiSelectQuestionSlotKt;
import de.daldaro.core.mobile.ui.permission.ComposableSingletons$MicrophonePermissionRationaleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$NoteFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.ComposableSingletons$MeasureActionModalKt;

import kotlin.jvm.functions.Function0;

/**
 * Keeps no state besides the code, so every value comes from the static getters named in invoke.
 */
public final class ComposableSingletonGetter implements Function0 {
    /**
     * Fixed at construction; 0 to 28 pick a named case, and any other value falls through to the
     * default note-card lambda.
     */
    public final int kind;

    public ComposableSingletonGetter(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Assigned only in cases 24 and 26. Every other case returns directly, which is what lets
        // the final return read this variable without an initial value.
        boolean flag;
        switch (this.kind) {
            // Cases 0 to 2 read the ownership-alert lambdas, 3 to 8 read the speech UI lambdas,
            // and 9 and 10 read the result-view lambdas.
            case 0: {
                return ComposableSingletons$InspectionOwnershipAlertsKt.ownershipAlertsFirstLambda();
            }
            case 1: {
                return ComposableSingletons$InspectionOwnershipAlertsKt.ownershipAlertsSecondLambda();
            }
            case 2: {
                return ComposableSingletons$InspectionOwnershipAlertsKt.ownershipAlertsThirdLambda();
            }
            case 3: {
                return ComposableSingletons$InspectionSpeechUIKt.speechUiFirstLambda();
            }
            case 4: {
                return ComposableSingletons$InspectionSpeechUIKt.speechUiSecondLambda();
            }
            case 5: {
                return ComposableSingletons$InspectionSpeechUIKt.speechUiThirdLambda();
            }
            case 6: {
                return ComposableSingletons$InspectionSpeechUIKt.speechUiFourthLambda();
            }
            case 7: {
                return ComposableSingletons$InspectionSpeechUIKt.speechUiFifthLambda();
            }
            case 8: {
                return ComposableSingletons$InspectionSpeechUIKt.speechUiSixthLambda();
            }
            case 9: {
                return ComposableSingletons$InspectionSpeechUIResultViewKt.resultViewFirstLambda();
            }
            case 10: {
                return ComposableSingletons$InspectionSpeechUIResultViewKt.resultViewSecondLambda();
            }
            case 11: {
                return ComposableSingletons$ListEmptyKt.listEmptyFirstLambda();
            }
            case 12: {
                return ComposableSingletons$ListEmptyKt.listEmptySecondLambda();
            }
            case 13: {
                return ComposableSingletons$MeasureActionModalKt.measureActionFirstLambda();
            }
            case 14: {
                return ComposableSingletons$MeasureActionModalKt.measureActionSecondLambda();
            }
            case 15: {
                // Fully qualified to reach the hospital class, since the simple name is imported
                // from the senior-care package.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.ComposableSingletons$MeasureActionModalKt.hospitalMeasureActionFirstLambda();
            }
            case 16: {
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.ComposableSingletons$MeasureActionModalKt.hospitalMeasureActionSecondLambda();
            }
            case 17: {
                // Returns to the senior-care class used by cases 13 and 14, even though this case
                // follows the two hospital ones.
                return ComposableSingletons$MeasureActionModalKt.measureActionThirdLambda();
            }
            case 18: {
                return ComposableSingletons$MicrophonePermissionRationaleKt.permissionRationaleFirstLambda();
            }
            case 19: {
                return ComposableSingletons$MicrophonePermissionRationaleKt.permissionRationaleSecondLambda();
            }
            case 20: {
                return ComposableSingletons$MicrophonePermissionRationaleKt.permissionRationaleThirdLambda();
            }
            case 21: {
                return ComposableSingletons$MileageFormCardKt.mileageCardLambda();
            }
            case 22: {
                return ComposableSingletons$MobilityDefectFormCardKt.mobilityDefectCardLambda();
            }
            case 23: {
                return ComposableSingletons$MultiSelectPickerModalKt.pickerFirstLambda();
            }
            case 24: {
                // Breaks out of the switch rather than returning, so the boolean reaches the final
                // return and is boxed there; case 26 works the same way.
                flag = ComposableSingletons$MultiSelectPickerModalKt.pickerFirstFlag();
                break;
            }
            case 25: {
                return ComposableSingletons$MultiSelectPickerModalKt.pickerSecondLambda();
            }
            case 26: {
                flag = ComposableSingletons$MultiSelectPickerModalKt.pickerSecondFlag();
                break;
            }
            case 27: {
                return ComposableSingletons$MultiSelectQuestionSlotKt.questionSlotFirstLambda();
            }
            case 28: {
                return ComposableSingletons$MultiSelectQuestionSlotKt.questionSlotSecondLambda();
            }
            // Catches kind 29 and every value outside 0 to 28, so a wrong code yields the
            // note-card lambda rather than an error.
            default: {
                return ComposableSingletons$NoteFormCardKt.noteCardLambda();
            }
        }
        // Reached only after case 24 or 26; autoboxing turns the primitive into a Boolean to
        // satisfy the Object return type.
        return flag;
    }
}
