/*
 * Serves MitarbeiterProfil as both a checkbox listener and a cancel listener, with kind choosing
 * the checkbox behaviour. Kind 0 marks the profile for recreation on any change. Other kinds start
 * a biometric prompt when the box is switched on. onCanceled ignores kind and turns the biometric
 * login switch off, and a kind-2 instance is given to the prompt as its error callback.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;

import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.mitarbeiter.MitarbeiterProfil;
import de.peltevia.vivendimobil5.R;

public final class BiometricCallback implements CheckBoxListener, BiometricCancelListener {
    public final int kind;
    public final MitarbeiterProfil profile;

    public BiometricCallback(MitarbeiterProfil mitarbeiterProfil, int i) {
        this.kind = i;
        this.profile = mitarbeiterProfil;
    }

    @Override
    public void onCanceled() {
        this.profile.biometricLoginSwitch.setChecked(false);
    }

    @Override
    public void onCheckChanged(MyCheckBox myCheckBox, boolean z) {
        int i = this.kind;
        MitarbeiterProfil mitarbeiterProfil = this.profile;
        switch (i) {
            case 0:
                // Only sets the flag, whichever way the box was switched.
                mitarbeiterProfil.needsRecreate = true;
                return;
            default:
                // Only switching on starts authentication; switching off returns without doing
                // anything.
                if (z) {
                    BiometricAuthCallback biometricAuthCallback = new BiometricAuthCallback(mitarbeiterProfil);
                    // A kind-2 instance is passed as the error callback. Its onCanceled sets the
                    // switch back off.
                    biometricAuthCallback.errorCallback = new BiometricCallback(mitarbeiterProfil, 2);
                    // The title, description and negative button text all come from the profile's
                    // string resources, so the profile must be attached to a context when this
                    // runs.
                    BiometricPrompt.PromptInfo build = new BiometricPrompt.PromptInfo.Builder().setTitle(mitarbeiterProfil.getString(R.string.biometric_discovery_title)).setDescription(mitarbeiterProfil.getString(R.string.biometric_discovery_cancel)).setAllowedAuthenticators(255).setNegativeButtonText(mitarbeiterProfil.getString(R.string.cancel)).build();
                    biometricAuthCallback.prompt.authenticate(build);
                    return;
                }
                return;
        }
    }
}
