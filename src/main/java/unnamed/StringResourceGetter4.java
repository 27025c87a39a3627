/*
 * Supplies one generated string resource for each instance. The type fixed at construction selects
 * which accessor invoke calls, so one class serves as a zero-argument provider for many different
 * strings. The accessor's value is returned unchanged and nothing is cached, so every call goes to
 * the accessor again.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String1_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceGetter4 implements Function0 {
    /**
     * Index into the switch; 0 to 28 each map to their own accessor.
     */
    public final int type;

    public StringResourceGetter4(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case numbers do not follow the accessor names in any order, and renumbering a case
        // changes the string for every instance created with that number.
        switch (this.type) {
            case 0:
                return String1_commonMainKt.getModelDownloadDownloading();
            case 1:
                return String1_commonMainKt.getNameRecordingSearch();
            case 2:
                return String1_commonMainKt.getModelDownloadLoadError();
            case 3:
                return String1_commonMainKt.getNameRecordingSkip();
            case 4:
                return String1_commonMainKt.getNameRecordingSuccessMessage();
            case 5:
                return String1_commonMainKt.getNameRecordingThankYou();
            case 6:
                return String1_commonMainKt.getNarcotics2();
            case 7:
                return String1_commonMainKt.getNarcoticsAbbr();
            case 8:
                return String1_commonMainKt.getNumberDecimalSeparator();
            case 9:
                return String1_commonMainKt.getOnelineScreenFailedErrorText();
            case 10:
                return String1_commonMainKt.getOpenSettings();
            case 11:
                return String1_commonMainKt.getNameRecordingClose();
            case 12:
                return String1_commonMainKt.getOrdinalAgeBirthday();
            case 13:
                return String1_commonMainKt.getOrdinalNd();
            case 14:
                return String1_commonMainKt.getModelDownloadLoadErrorRetryButton();
            case 15:
                return String1_commonMainKt.getOrdinalRd();
            case 16:
                return String1_commonMainKt.getOrdinalSt();
            case 17:
                return String1_commonMainKt.getOrdinalTh();
            case 18:
                return String1_commonMainKt.getOxygen2();
            case 19:
                return String1_commonMainKt.getResourceString();
            case 20:
                return String1_commonMainKt.getPatientSelectionAll();
            case 21:
                return String1_commonMainKt.getPatientSelectionAllPatientsHeader();
            case 22:
                return String1_commonMainKt.getNameRecordingContinue();
            case 23:
                return String1_commonMainKt.getPatientSelectionAreaFilteredHeader();
            case 24:
                return String1_commonMainKt.getPatientSelectionEmptySearch();
            case 25:
                return String1_commonMainKt.getPatientSelectionFavorites();
            case 26:
                return String1_commonMainKt.getModelDownloadStatusLabel();
            case 27:
                return String1_commonMainKt.getPatientSelectionNoResults();
            case 28:
                return String1_commonMainKt.getPatientSelectionSearchPlaceholder();
            // Any value outside 0 to 28, including negatives, falls through to the
            // microphone-permission action string.
            default:
                return String1_commonMainKt.getPermissionMicrophoneRationaleAction();
        }
    }
}
