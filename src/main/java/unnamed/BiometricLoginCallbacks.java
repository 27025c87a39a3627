/*
 * Saves the user's answer to the biometric login prompt as the BiometrischerLogin user setting for
 * the current user's externalId, then runs the follow-up action.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;

public final class BiometricLoginCallbacks implements BiometricCancelListener, BiometricChoiceListener {
    public final MitarbeiterLogin login;
    public final Runnable followUp;

    public BiometricLoginCallbacks(MitarbeiterLogin login, Runnable followUp) {
        this.login = login;
        this.followUp = followUp;
    }

    @Override
    public void onCanceled() {
        AppServices.UserSettingsWriter.saveSetting(UserSetting.UserSettingType.BiometrischerLogin, false, "", 0, 0, this.login.currentUser.externalId);
        this.followUp.run();
    }

    @Override
    public void onAuthenticated() {
        // Same call as on cancel, except the fourth argument is 1 instead of 0; in both paths the
        // setting is saved before followUp runs.
        AppServices.UserSettingsWriter.saveSetting(UserSetting.UserSettingType.BiometrischerLogin, false, "", 1, 0, this.login.currentUser.externalId);
        this.followUp.run();
    }
}
