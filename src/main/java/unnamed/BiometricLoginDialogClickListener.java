/*
 * Handles a button click in the biometric-login dialog on MitarbeiterLogin, with kind choosing the
 * button. Kind 0 builds a biometric prompt, starts authentication and attaches callbacks that
 * carry the pending login action. Kind 1 stores the biometric-login setting as off for the current
 * user and then runs the pending action at once.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.biometric.BiometricPrompt;
import androidx.media3.ui.TrackSelectionDialogBuilder;
import androidx.media3.ui.TrackSelectionView;

import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil5.R;

public final class BiometricLoginDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object callback;

    /**
     * obj is the MitarbeiterLogin activity and obj2 the LoginRunnable to run afterwards; onClick
     * casts them for kinds 0 and 1.
     */
    public BiometricLoginDialogClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.callback = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                MitarbeiterLogin mitarbeiterLogin = (MitarbeiterLogin) this.target;
                LoginRunnable pendingAction = (LoginRunnable) this.callback;
                int i2 = MitarbeiterLogin.DEFAULT_VALUE;
                BiometricAuthCallback authCallback = new BiometricAuthCallback(mitarbeiterLogin);
                BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(mitarbeiterLogin.getString(R.string.biometric_discovery_title))
                        .setDescription(mitarbeiterLogin.getString(R.string.biometric_discovery_cancel))
                        .setAllowedAuthenticators(255)
                        .setNegativeButtonText(mitarbeiterLogin.getString(R.string.cancel))
                        .build();
                authCallback.prompt.authenticate(promptInfo);
                // The success and error callbacks each get a BiometricLoginCallbacks built from
                // the same activity and pending action.
                authCallback.successCallback = new BiometricLoginCallbacks(mitarbeiterLogin, pendingAction);
                authCallback.errorCallback = new BiometricLoginCallbacks(mitarbeiterLogin, pendingAction);
                return;
            case 1:
                MitarbeiterLogin mitarbeiterLogin2 = (MitarbeiterLogin) this.target;
                LoginRunnable pendingAction2 = (LoginRunnable) this.callback;
                int i3 = MitarbeiterLogin.DEFAULT_VALUE;
                // Saves the setting with value false, empty text and two zero numbers, keyed by
                // the logged-in user's externalId.
                AppServices.UserSettingsWriter.saveSetting(UserSetting.UserSettingType.BiometrischerLogin, false, "", 0, 0, mitarbeiterLogin2.currentUser.externalId);
                // Login goes on without biometrics right after the setting is stored.
                pendingAction2.run();
                return;
            default:
                // Any other kind hands the click, including the button index, to
                // TrackSelectionDialogBuilder.
                // library: media3 ui (TrackSelectionDialogBuilder), no app code creates this kind
                throw new IllegalStateException("unreachable: library case");
        }
    }
}
