package unnamed;

import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;

/**
 * Both actions store the biometric-login setting and then run followUp. They differ only in the
 * fourth argument: 0 for negative, 1 for positive.
 */
public final class BiometricLoginCallbacks implements NegativeActionListener, PositiveActionListener {
    public final MitarbeiterLogin login;
    public final virtualAction followUp;

    public BiometricLoginCallbacks(MitarbeiterLogin login, virtualAction followUp) {
        this.login = login;
        this.followUp = followUp;
    }

    @Override
    public void onNegativeAction() {
        AppServices.UserSettingsWriter.saveUserSetting(UserSetting.UserSettingType.BiometrischerLogin, false, "", 0, 0, this.login.currentUser.externalId);
        this.followUp.run();
    }

    @Override
    public void onPositiveAction() {
        AppServices.UserSettingsWriter.saveUserSetting(UserSetting.UserSettingType.BiometrischerLogin, false, "", 1, 0, this.login.currentUser.externalId);
        this.followUp.run();
    }
}
