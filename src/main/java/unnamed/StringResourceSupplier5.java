/*
 * Hands out one generated string resource as a Function0, chosen by the kind given at
 * construction. Kinds 0 through 28 each map to one resource accessor. Any other value, including
 * 29 and negative numbers, yields the SettingsUnsupported resource. The numbering is not ordered
 * by name: the salutation resources sit at 0, 12 and 24 among the settings resources.
 */
package unnamed;

import de.daldaro.core.mobile.generated.resources.String2_commonMainKt;

import kotlin.jvm.functions.Function0;

public final class StringResourceSupplier5 implements Function0 {
    /**
     * Fixed for the object's lifetime, so each instance always returns the same resource.
     */
    public final int kind;

    public StringResourceSupplier5(int kind) {
        this.kind = kind;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The number-to-resource mapping is defined only here. Renumbering a case changes the text
        // that every holder of that kind receives.
        switch (this.kind) {
            case 0:
                return String2_commonMainKt.getSalutationMale();
            case 1:
                return String2_commonMainKt.getSettingsNoRecordingsFound();
            case 2:
                return String2_commonMainKt.getSettingsNotYetLoaded();
            case 3:
                return String2_commonMainKt.getSettingsOrganization();
            case 4:
                return String2_commonMainKt.getSettingsPending();
            case 5:
                return String2_commonMainKt.getSettingsBuildNumber();
            case 6:
                return String2_commonMainKt.getSettingsProcessAttemptsCount();
            case 7:
                return String2_commonMainKt.getSettingsProcessCompletedAt();
            case 8:
                return String2_commonMainKt.getSettingsProcessCreatedAt();
            case 9:
                return String2_commonMainKt.getSettingsProcessRetryIn();
            case 10:
                return String2_commonMainKt.getSettingsRealtimeSyncActive();
            case 11:
                return String2_commonMainKt.getSettingsRecordings();
            // Kind 12 returns the short male salutation, while kind 0 returns the full one.
            case 12:
                return String2_commonMainKt.getSalutationMaleShort();
            case 13:
                return String2_commonMainKt.getSettingsReloadIntegrationSettings();
            case 14:
                return String2_commonMainKt.getSettingsReloadPatients();
            case 15:
                return String2_commonMainKt.getSettingsReloadResidents();
            case 16:
                return String2_commonMainKt.getSettingsBuildType();
            case 17:
                return String2_commonMainKt.getSettingsRunning();
            case 18:
                return String2_commonMainKt.getSettingsSinceLastUpdated();
            case 19:
                return String2_commonMainKt.getSettingsSize();
            case 20:
                return String2_commonMainKt.getSettingsSpeechRecognition();
            case 21:
                return String2_commonMainKt.getSettingsSupported();
            case 22:
                return String2_commonMainKt.getSettingsSyncDeviceProperties();
            case 23:
                return String2_commonMainKt.getSettingsSynced();
            case 24:
                return String2_commonMainKt.getSalutationOther();
            case 25:
                return String2_commonMainKt.getSettingsTimeZone();
            case 26:
                return String2_commonMainKt.getSettingsTitle();
            case 27:
                return String2_commonMainKt.getSettingsBundleId();
            case 28:
                return String2_commonMainKt.getSettingsUnknown();
            // Catches every kind outside 0 to 28, so a wrong number shows the unsupported text
            // instead of failing.
            default:
                return String2_commonMainKt.getSettingsUnsupported();
        }
    }
}
