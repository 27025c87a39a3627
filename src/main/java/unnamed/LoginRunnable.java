/*
 * Runs one of two actions on the login screen, selected by mode: 0 closes the activity, and any
 * other value shows a short toast asking the user to wait.
 */
package unnamed;

import android.widget.Toast;

import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil5.R;

public final class LoginRunnable implements Runnable {
    public final int mode;
    public final MitarbeiterLogin login;

    public LoginRunnable(MitarbeiterLogin login, int mode) {
        this.mode = mode;
        this.login = login;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        MitarbeiterLogin login = this.login;
        switch (mode) {
            case 0:
                login.finish();
                return;
            default:
                int initialFlag = MitarbeiterLogin.DEFAULT_VALUE;
                // The toast is built from the application context rather than from the activity
                // itself.
                Toast.makeText(login.getApplicationContext(), R.string.assist_sso_wait_message, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
