/*
 * Serves two buttons of ZweiterMitarbeiterLogin through one click class, chosen by kind. Kind 0
 * starts ChooseBenutzer with the IN_PARAM_ALLE_BENUTZER extra set to true and request code 41; any
 * other kind calls confirmLogin.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.ChooseBenutzer;
import de.peltevia.vivendimobil.gui.ZweiterMitarbeiterLogin;

public final class LoginClickListener implements View.OnClickListener {
		public final int kind;
		public final ZweiterMitarbeiterLogin login;
		public LoginClickListener(ZweiterMitarbeiterLogin zweiterMitarbeiterLogin, int kind) {
			this.kind = kind;
			this.login = zweiterMitarbeiterLogin;
		}

		@Override
		public final void onClick(View v) {
			switch (kind) {
				case 0: {
					Intent i = new Intent(login, ChooseBenutzer.class);
					i.putExtra("IN_PARAM_ALLE_BENUTZER", true);
					login.startActivityWithRequestCode(41, i);
					return;
				}
				default: {
					login.confirmLogin();
					return;
				}
			}
		}
	}
