/*
 * Supplies one of thirty string resources on demand: the int passed to the constructor is kept as
 * kind, and each invoke returns the result of the String3_commonMainKt getter chosen by it. Values
 * 0 to 28 map to fixed getters, mostly speech UI error messages and SIS conversation texts. Any
 * other value returns the record-consent button label. The getter runs on every invoke, not once
 * at construction.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String3_commonMainKt;

public final class StringResourceSupplier8 implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed after construction, and the only input that decides the result.
     */
    public final int kind;

    public StringResourceSupplier8(int i) {
        this.kind = i;
    }

    @Override
    public final java.lang.Object invoke() {
        // For example, kind 4 gives the SIS conversation error text and kind 26 the
        // required-fields error, while neighbouring kinds need not belong to the same group.
        switch (this.kind) {
            case 0:
                return String3_commonMainKt.getSpeechUiErrorInvalidTimeSelection();
            case 1:
                return String3_commonMainKt.getSpeechUiErrorInvalidTool();
            case 2:
                return String3_commonMainKt.getSpeechUiErrorIsAtRestOrInMotionNotProvided();
            case 3:
                return String3_commonMainKt.getSpeechUiErrorMeasurePlanningDuration();
            case 4:
                return String3_commonMainKt.getSisConversationErrorOccurred();
            case 5:
                return String3_commonMainKt.getSpeechUiErrorMeasurePlanningEndsAt();
            case 6:
                return String3_commonMainKt.getSpeechUiErrorMeasurePlanningMeasure();
            case 7:
                return String3_commonMainKt.getSisConversationProcessingMessage();
            case 8:
                return String3_commonMainKt.getSpeechUiErrorMeasurePlanningSchedule();
            case 9:
                return String3_commonMainKt.getSpeechUiErrorMeasurePlanningStartsAt();
            case 10:
                return String3_commonMainKt.getSpeechUiErrorMeasurePlanningSubMeasures();
            case 11:
                return String3_commonMainKt.getSpeechUiErrorMeasurePlanningTimeFrames();
            case 12:
                return String3_commonMainKt.getSpeechUiErrorMeasurePlanningTitle();
            case 13:
                return String3_commonMainKt.getSpeechUiErrorMeasurePlanningType();
            case 14:
                return String3_commonMainKt.getSpeechUiErrorMeasurementNotInValidRange();
            case 15:
                return String3_commonMainKt.getSpeechUiErrorMeasurementNotProvided();
            case 16:
                return String3_commonMainKt.getSisConversationInstructionText();
            case 17:
                return String3_commonMainKt.getSpeechUiErrorNonAttendingParticipantCommentRequired();
            case 18:
                return String3_commonMainKt.getSisConversationReadTextInstruction();
            case 19:
                return String3_commonMainKt.getSpeechUiErrorNoteEmpty();
            case 20:
                return String3_commonMainKt.getSpeechUiErrorNutritionAmountNotInValidRange();
            case 21:
                return String3_commonMainKt.getSpeechUiErrorNutritionAmountNotProvided();
            case 22:
                return String3_commonMainKt.getSpeechUiErrorNutritionPercentageNotInValidRange();
            case 23:
                return String3_commonMainKt.getSpeechUiErrorNutritionPercentageNotProvided();
            case 24:
                return String3_commonMainKt.getSpeechUiErrorPulseNotInValidRange();
            case 25:
                return String3_commonMainKt.getSpeechUiErrorPulseNotProvided();
            case 26:
                return String3_commonMainKt.getSpeechUiErrorRequiredFields();
            case 27:
                return String3_commonMainKt.getSpeechUiErrorResource();
            case 28:
                return String3_commonMainKt.getSisConversationInstructionsTitle();
            // Catches 29 and every value outside 0 to 28, negative ones included, so an
            // out-of-range kind yields the consent-button label instead of an exception.
            default:
                return String3_commonMainKt.getSisConversationRecordConsentButtonLabel();
        }
    }
}
