package unnamed;

import de.peltevia.vivendimobil.gui.MitarbeiterLogin;

/**
 * Callback of a screen; kind picks what it does. Kind 28: a successful biometric prompt on the
 * login screen logs the chosen user in without a PIN or password check.
 */
public final class ActivityCallback implements BiometricChoiceListener {
    public final int kind;
    public final Object target;

    public ActivityCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAuthenticated() {
        if (this.kind == 28) {
            MitarbeiterLogin login = (MitarbeiterLogin) this.target;
            // the biometric check stands in for the credential check that submitLogin skips
            login.verifying = true;
            login.submitLogin();
        }
    }
}
