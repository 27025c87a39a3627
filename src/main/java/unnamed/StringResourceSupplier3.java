/*
 * Maps a fixed integer chosen at construction to one of thirty string resource getters, so a
 * single `Function0` class can supply many different labels. Each `invoke` calls the chosen getter
 * again and returns its result unchanged, with nothing cached. Indexes 0 to 28 have their own
 * cases, and every other value returns the room speech resolution hint. The cases are not grouped
 * by meaning. The error screen, report error flow and pain level strings are spread across
 * scattered indexes, so only the index decides which text appears.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String5_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceSupplier3 implements Function0 {
    /**
     * Read on every `invoke`. An out-of-range value, such as 30 or -1, silently yields the default
     * string rather than failing.
     */
    public final int index;

    public StringResourceSupplier3(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: index 2 returns the "none" pain level, 13 the "strong" one and 24 the "very
        // strong" one. Renumbering any case changes which label a caller gets.
        switch (this.index) {
            case 0:
                return String5_commonMainKt.genericDateTimeSlotErrorMustNotBeInFutureString();
            case 1:
                return String5_commonMainKt.genericDateTimeSlotErrorMustNotBeInPastString();
            case 2:
                return String5_commonMainKt.formcardPainVrsPainLevelNoneString();
            case 3:
                return String5_commonMainKt.genericErrorCloseButtonLabelString();
            case 4:
                return String5_commonMainKt.genericErrorDetailsLabelString();
            case 5:
                return String5_commonMainKt.genericErrorSubtitleString();
            case 6:
                return String5_commonMainKt.formcardMfsPainQualityLabelString();
            case 7:
                return String5_commonMainKt.genericErrorTitleString();
            case 8:
                return String5_commonMainKt.genericTextSlotOutlinedPlaceholderString();
            case 9:
                return String5_commonMainKt.genericTextSlotPlaceholderString();
            case 10:
                return String5_commonMainKt.hospitalFormcardMeasuresWithoutTimeString();
            case 11:
                return String5_commonMainKt.nameSpeechResolutionGenericHintString();
            case 12:
                return String5_commonMainKt.nameSpeechResolutionHintString();
            case 13:
                return String5_commonMainKt.formcardPainVrsPainLevelStrongString();
            case 14:
                return String5_commonMainKt.patientSelectionRequiredString();
            case 15:
                return String5_commonMainKt.pleaseSpeakNudgeString();
            case 16:
                return String5_commonMainKt.reportErrorButtonLabelString();
            // Cases 16, 17, 19 to 23, 25 and 26 all belong to the report error flow, though they
            // are interleaved with unrelated form labels.
            case 17:
                return String5_commonMainKt.reportErrorDoneHeadlineString();
            case 18:
                return String5_commonMainKt.formcardMfsPainQuantityLabelString();
            case 19:
                return String5_commonMainKt.reportErrorDoneTextString();
            case 20:
                return String5_commonMainKt.reportErrorFreeformBackButtonLabelString();
            case 21:
                return String5_commonMainKt.reportErrorFreeformSendButtonLabelString();
            case 22:
                return String5_commonMainKt.reportErrorFreeformTextPlaceholderString();
            case 23:
                return String5_commonMainKt.reportErrorHeadlineString();
            case 24:
                return String5_commonMainKt.formcardPainVrsPainLevelVeryStrongString();
            case 25:
                return String5_commonMainKt.reportErrorOptionNotSpecifiedString();
            case 26:
                return String5_commonMainKt.reportErrorOptionOtherString();
            case 27:
                return String5_commonMainKt.residentSelectionRequiredString();
            case 28:
                return String5_commonMainKt.retryFillingButtonLabelString();
            // Catches index 29 and every index outside 0 to 28.
            default:
                return String5_commonMainKt.roomSpeechResolutionHintString();
        }
    }
}
