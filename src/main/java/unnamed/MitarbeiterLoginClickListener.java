/*
 * Routes clicks on the employee login screen to actions of one MitarbeiterLogin instance, chosen
 * by a kind fixed at construction. Depending on kind, a click submits the password, resets the
 * login view, shows the biometric prompt, opens user selection, opens forgotten-pin editing, or
 * starts single sign-on. Screens opened here start through startActivityWithRequestCode, so their
 * results come back to the login activity under codes 31 and 1011.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.gui.ChooseBenutzer;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.mitarbeiter.MitarbeiterPinEdit;

public final class MitarbeiterLoginClickListener implements View.OnClickListener {
    /**
     * Kinds 1 and 4 both reset the login view, and kinds 3 and 6 both open user selection with
     * code 31. Values outside 0 to 6 start single sign-on.
     */
    public final int kind;
    public final MitarbeiterLogin login;

    public MitarbeiterLoginClickListener(final MitarbeiterLogin login, final int n) {
        this.kind = n;
        this.login = login;
    }

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            default: {
                this.login.startSsoLogin();
                break;
            }
            case 6: {
                // Opens user selection with no condition, unlike kind 3.
                this.login.startActivityWithRequestCode(31, new Intent(this.login, ChooseBenutzer.class));
                break;
            }
            case 5: {
                // Nothing happens unless a current user exists and isPinLoginAllowed allows it. In that
                // case the pin-edit screen opens in forgot-pin mode with code
                // 1011.
                final Benutzer currentUser = this.login.currentUser;
                if (currentUser != null && MitarbeiterLogin.isPinLoginAllowed(currentUser)) {
                    final Intent intent = new Intent(this.login, MitarbeiterPinEdit.class);
                    intent.putExtra("IN_PARAM_USER_ID", this.login.currentUser.externalId);
                    intent.putExtra("IN_PARAM_PIN_FORGOT", true);
                    this.login.startActivityWithRequestCode(1011, intent);
                    break;
                }
                break;
            }
            case 4: {
                this.login.resetLoginView();
                break;
            }
            case 3: {
                // Opens user selection only when noLoginMethodsAvailable returns false; otherwise
                // the click does nothing.
                if (!this.login.noLoginMethodsAvailable()) {
                    this.login.startActivityWithRequestCode(31, new Intent(this.login, ChooseBenutzer.class));
                    break;
                }
                break;
            }
            case 2: {
                this.login.showBiometricPrompt();
                break;
            }
            case 1: {
                this.login.resetLoginView();
                break;
            }
            case 0: {
                // Submits only when the password field is non-empty and input is not locked.
                // Otherwise the click is ignored with no feedback.
                if (this.login.vivPwdEdit.getEditText().getText().length() <= 0 || this.login.inputLocked) {
                    break;
                }
                this.login.submitLogin();
                break;
            }
        }
    }
}
