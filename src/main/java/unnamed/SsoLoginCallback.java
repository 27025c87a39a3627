/*
 * Handles the outcome of a single sign-on task for the employee login screen by updating that
 * screen's fields. On success it clears waiting, marks the login to finish, and reloads the
 * employee whose id is stored under LastMitarbeiter. It then records SSO success in settings,
 * refreshes the matching assist user's access token when needed, and submits the login. On error
 * it resets both flags and shows a short toast.
 */
package unnamed;

import android.widget.Toast;

import de.peltevia.vivendimobil.assist.AssistNoVivendiUserException;
import de.peltevia.vivendimobil.data.classes.AssistUser;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil5.R;

public final class SsoLoginCallback implements TaskResultListener {
    public final MitarbeiterLogin loginActivity;

    @Override
    public final void onProgressUpdate(SyncResult task) {
    }

    public SsoLoginCallback(MitarbeiterLogin mitarbeiterLogin) {
        this.loginActivity = mitarbeiterLogin;
    }

    @Override
    public final void onSuccess(SyncResult task) {
        MitarbeiterLogin mitarbeiterLogin = this.loginActivity;
        mitarbeiterLogin.waiting = false;
        mitarbeiterLogin.finishAfterLogin = true;
        BaseDao benutzerRepository = AppServices.benutzerRepository;
        AppStateStore settings = AppServices.settings;
        mitarbeiterLogin.currentUser = (Benutzer) benutzerRepository.dao.findById(settings.getIntValue("LastMitarbeiter"));
        // Always true at this point because finishAfterLogin was just set, so the setting is
        // stored as true.
        boolean ssoSuccessful = mitarbeiterLogin.finishAfterLogin;
        settings.setValue("ASSIST_IS_SUCCESSFUL_SSO", ssoSuccessful);
        BaseDao assistUsers = AppServices.assistUserRepository;
        String visaId = mitarbeiterLogin.ssoToken;
        // The SSO token is matched against the visa_id column. The token is written and saved
        // locally only when needsTokenUpdate returns true for the current SSO state.
        AssistUser assistUser = (AssistUser) assistUsers.dao.findUnique("visa_id=?", new String[]{visaId});
        if (assistUser != null && assistUser.needsTokenUpdate(mitarbeiterLogin.ssoState)) {
            assistUser.applySsoAccessToken(mitarbeiterLogin.ssoState);
            assistUsers.updateLocal(assistUser);
        }
        mitarbeiterLogin.submitLogin();
    }

    @Override
    public final void onError(Throwable error) {
        MitarbeiterLogin mitarbeiterLogin = this.loginActivity;
        mitarbeiterLogin.waiting = false;
        mitarbeiterLogin.finishAfterLogin = false;
        // An AssistNoVivendiUserException shows its own message; any other error shows the generic
        // SSO error text.
        Toast.makeText(mitarbeiterLogin.getApplicationContext(), error instanceof AssistNoVivendiUserException ? error.getMessage() : mitarbeiterLogin.getString(R.string.assist_sso_error), Toast.LENGTH_SHORT).show();
    }
}
