/*
 * Serves the MitarbeiterLogin screen in two roles. As an HTTP callback it pulls an access and a
 * refresh token out of the response body, stores them, and passes the token's subject back to the
 * screen as a flow result. As a task listener it clears the screen's loading state after a
 * background task and may resubmit the login. Both roles write to fields of the one screen object
 * held from construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.auth0.android.jwt.JWT;

import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.MitarbeiterLoginType;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;

import java.io.IOException;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class MitarbeiterLoginCallback implements Callback, TaskResultListener {
    public final MitarbeiterLogin login;

    public MitarbeiterLoginCallback(MitarbeiterLogin mitarbeiterLogin) {
        this.login = mitarbeiterLogin;
    }

    @Override // unnamed.TaskResultListener
    public void onProgressUpdate(SyncResult syncTask3) {
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException exception) {
        // A network failure is only printed; the screen gets no result and its state is left as it
        // was.
        exception.printStackTrace();
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        if (response.body() != null) {
            // The body is read once into a string, and both token searches run on that same text.
            String string = response.body().string();
            if (string != null) {
                // The patterns search the raw text instead of parsing JSON: the lazy group stops
                // at the first following quote, so a body containing access_token":"abc" yields
                // abc.
                Regex regex = new Regex(".*access_token\":\"(.*?)\".*");
                Regex regex2 = new Regex(".*refresh_token\":\"(.*?)\".*");
                MatchResult accessMatch = regex.find(string, 0);
                // A missing match or missing group leaves the token null instead of throwing.
                String accessToken = (accessMatch == null || accessMatch.getGroupValues().size() <= 1) ? null : accessMatch.getGroupValues().get(1);
                MatchResult refreshMatch = regex2.find(string, 0);
                String refreshToken = (refreshMatch == null || refreshMatch.getGroupValues().size() <= 1) ? null : refreshMatch.getGroupValues().get(1);
                // The subject is the sub claim of the access token read as a JWT; with no access
                // token no subject is read.
                String subject = accessToken != null ? new JWT(accessToken).getClaim("sub").asString() : null;
                if (accessToken != null) {
                    // Each token is stored on its own, so a body holding only a refresh token
                    // still updates that key.
                    AppServices.hashFilter.setValue("ASSIST_ACCESS_TOKEN", accessToken);
                }
                if (refreshToken != null) {
                    AppServices.hashFilter.setValue("ASSIST_REFRESH_TOKEN", refreshToken);
                }
                // The screen is called only when a subject exists, which also means an access
                // token was found.
                if (subject != null) {
                    Intent intent = new Intent();
                    intent.putExtra(OAuthHelper.ssoVisaIdParam, subject);
                    intent.putExtra(OAuthHelper.ssoTokenParam, accessToken);
                    // Request code 30 with RESULT_OK. The intent
                    // carries the subject and the access token.
                    this.login.onFlowResult(30, Activity.RESULT_OK, intent);
                }
            }
        }
    }

    @Override // unnamed.TaskResultListener
    public void onSuccess(SyncResult syncTask3) {
        // Reloads the current user by its externalId, so the screen holds the fresh record before
        // the same reset that onError performs.
        MitarbeiterLogin mitarbeiterLogin = this.login;
        Benutzer benutzer = (Benutzer) AppServices.choiceThird.dao.findById(mitarbeiterLogin.currentUser.externalId);
        mitarbeiterLogin.currentUser = benutzer;
        mitarbeiterLogin.loadingRequest = false;
        // The login type is captured before updateView, so a change made during the refresh can be
        // detected afterwards.
        MitarbeiterLoginType mitarbeiterLoginType = mitarbeiterLogin.previousLoginType;
        boolean warningShown = mitarbeiterLogin.requestWarningShown;
        // The warning flag is read and then cleared, so a second completion will not resubmit
        // again.
        mitarbeiterLogin.requestWarningShown = false;
        mitarbeiterLogin.updateView();
        // Resubmits only when a warning had been shown and the login type is unchanged after
        // updateView; otherwise the user has to submit again.
        if (!warningShown || mitarbeiterLogin.previousLoginType != mitarbeiterLoginType) {
            return;
        }
        mitarbeiterLogin.submitLogin();
    }

    @Override // unnamed.TaskResultListener
    public void onError(Throwable throwable) {
        MitarbeiterLogin mitarbeiterLogin = this.login;
        // Same sequence as onSuccess minus the user reload, so a failed task also ends loading and
        // can still trigger a resubmit.
        mitarbeiterLogin.loadingRequest = false;
        MitarbeiterLoginType mitarbeiterLoginType = mitarbeiterLogin.previousLoginType;
        boolean warningShown = mitarbeiterLogin.requestWarningShown;
        mitarbeiterLogin.requestWarningShown = false;
        mitarbeiterLogin.updateView();
        if (!warningShown || mitarbeiterLogin.previousLoginType != mitarbeiterLoginType) {
            return;
        }
        mitarbeiterLogin.submitLogin();
    }
}
