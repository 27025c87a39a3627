/*
 * Returns one of thirty string resource references from String2_commonMainKt, picked by the index
 * given at construction. The instance holds nothing but that index, and each call goes to the
 * getter again instead of keeping a result.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String2_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceGetter6 implements Function0 {
    // Selects which string resource is returned
    public final int index;

    /**
     * There is no range check. An index outside 0 to 28, such as 29 or -1, is accepted and later
     * returns the no-properties string from the default branch.
     */
    public StringResourceGetter6(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The indices are not grouped by topic. For example, 6 and 18 return salutation strings
        // amid the settings entries, so look up a number here rather than infer it from its
        // neighbours.
        switch (this.index) {
            case 0:
                return String2_commonMainKt.getSettingsLastAppUpdate();
            case 1:
                return String2_commonMainKt.getSettingsLoadIntegrationVersion();
            case 2:
                return String2_commonMainKt.getSettingsAnalytics();
            case 3:
                return String2_commonMainKt.getSettingsManageModels();
            case 4:
                return String2_commonMainKt.getSettingsManageProcesses();
            case 5:
                return String2_commonMainKt.getSettingsManageRecordings();
            case 6:
                return String2_commonMainKt.getSalutationFemale();
            case 7:
                return String2_commonMainKt.getSettingsModels();
            case 8:
                return String2_commonMainKt.getSettingsModelsDeleteAll();
            case 9:
                return String2_commonMainKt.getSettingsModelsEstimatedUpdateSize();
            case 10:
                return String2_commonMainKt.getSettingsModelsLastChecked();
            case 11:
                return String2_commonMainKt.getSettingsModelsNoModelsFound();
            case 12:
                return String2_commonMainKt.getSettingsModelsUpdateAvailable();
            case 13:
                return String2_commonMainKt.getSettingsAppProperties();
            case 14:
                return String2_commonMainKt.getSettingsModelsUpdateButton();
            case 15:
                return String2_commonMainKt.getSettingsModelsUpdateDownload();
            case 16:
                return String2_commonMainKt.getSettingsModelsUpdateNo();
            case 17:
                return String2_commonMainKt.getSettingsModelsUpdateNotAvailable();
            case 18:
                return String2_commonMainKt.getSalutationFemaleShort();
            case 19:
                return String2_commonMainKt.getSettingsModelsUpdateRequired();
            case 20:
                return String2_commonMainKt.getSettingsModelsUpdateYes();
            // Cases 21, 22, 23 and 25 return the updated-ago strings for days, hours, just now and
            // minutes. Case 24, between them, is the appconfig status.
            case 21:
                return String2_commonMainKt.getSettingsModelsUpdatedDaysAgo();
            case 22:
                return String2_commonMainKt.getSettingsModelsUpdatedHoursAgo();
            case 23:
                return String2_commonMainKt.getSettingsModelsUpdatedJustNow();
            case 24:
                return String2_commonMainKt.getSettingsAppconfigStatus();
            case 25:
                return String2_commonMainKt.getSettingsModelsUpdatedMinutesAgo();
            case 26:
                return String2_commonMainKt.getSettingsProcessStatus();
            case 27:
                return String2_commonMainKt.getSettingsModelsUpdates();
            case 28:
                return String2_commonMainKt.getSettingsNoDataSyncFound();
            // Catches every index not listed above. A new resource needs a new case before this
            // one, or its index will map to the no-properties string.
            default:
                return String2_commonMainKt.getSettingsNoProperties();
        }
    }
}
