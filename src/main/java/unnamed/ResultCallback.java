/*
 * Request observer with three modes, each set by one constructor that also fixes what target and
 * payload hold. Mode 0, built for a MitarbeiterLogin, stores a new PIN through
 * AppUtils.encryptPassword after a successful post, marks it as PBKDF2, clears PinLaenge and saves
 * the user. Mode 1 opens the portal in an external view with a token taken from the sync result
 * and optional context help. Mode 2 lets a WebViewBrowser load the stored path after base success
 * handling.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.PasswordHashAlgorithm;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.WebViewBrowser;
import de.peltevia.vivendimobil.sync.classes.AMTS;
import de.peltevia.vivendimobil.sync.classes.PostResult;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

public final class ResultCallback extends RequestObserver {
    public final int mode;
    public final Object target;
    public final Object payload;

    public ResultCallback(WebViewBrowser browser, String text) {
        super(browser);
        this.mode = 2;
        this.target = browser;
        this.payload = text;
    }

    @Override
    public void onError(Throwable error) {
        // Mode 0 logs the failure before the base handling; mode 1 skips the base observer
        // entirely.
        switch (this.mode) {
            case 0:
                AppHelpers.logUserAction("PIN-Hash-Update-Failed");
                super.onError(error);
                return;
            case 1:
                BaseActivity activity = (BaseActivity) this.payload;
                // When the activity no longer shows UI, the error is only recorded instead of
                // being shown.
                if (!activity.isUiActive()) {
                    AppHelpers.recordThrowable(error);
                    return;
                } else {
                    activity.handleError(error, true);
                    return;
                }
            default:
                super.onError(error);
                return;
        }
    }

    @Override
    public final void onSuccess(SyncResult result) {
        int mode = this.mode;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0:
                Benutzer benutzer = (Benutzer) target;
                // Base handling runs first for every result, even when the PIN is not updated.
                super.onSuccess(result);
                if (result instanceof PostDataSyncTask) {
                    PostDataSyncTask authTask = (PostDataSyncTask) result;
                    PostResult postResult = (PostResult) authTask.storedObject;
                    // The PIN changes only when the task is a PostDataSyncTask whose stored
                    // PostResult reports success; any other result leaves the user untouched.
                    if (postResult != null && postResult.Success) {
                        benutzer.PinLaenge = 0;
                        benutzer.Pin = AppUtils.encryptPassword((String) payload);
                        benutzer.PinHashAlgorithm = PasswordHashAlgorithm.PBKDF2.Id;
                        AppServices.choiceThird.saveRecord(benutzer, false);
                        AppHelpers.logUserAction("PIN-Hash-Updated");
                        return;
                    }
                }
                return;
            case 1:
                ContextHelp contextHelp = (ContextHelp) target;
                BaseActivity activity = (BaseActivity) payload;
                // A null result or an inactive activity ends here without hiding progress.
                if (result == null || !activity.isUiActive()) {
                    return;
                }
                activity.hideProgress();
                // Only the AssistAnwenderportal sync type leads to a launch; any other type just
                // hides progress.
                if (result.createMetadata() == SyncType.AssistAnwenderportal) {
                    AMTS amts = (AMTS) result.storedObject;
                    if (amts != null) {
                        String token = amts.Token;
                        SecureRandom secureRandom = OAuthHelper.random;
                        // The two base parts are joined with a slash, then the jwt query parameter
                        // and the token are appended.
                        String url = PathUtils2.concatThree(TextUtils.join("/", new String[]{"https://services.portal.example", "anwenderportal/mediathek"}), "?jwt=", token);
                        // Large screens get two extra query flags before the help query.
                        if (Global.isLargeScreen()) {
                            url = url.concat("&header=true&menu=true");
                        }
                        // If encoding the help query fails, the stack trace is printed and the URL
                        // is opened without it.
                        try {
                            url = url.concat(OAuthHelper.buildHelpQuery(contextHelp));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        // The logged action gets the context suffix only when context help was
                        // given.
                        AppHelpers.logUserAction("Anwenderportal".concat(contextHelp != null ? ":Kontext" : ""));
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onSuccess(result);
                WebViewBrowser browser = (WebViewBrowser) target;
                String path = (String) payload;
                int webServiceDefault = WebViewBrowser.WEB_SERVICE_PEP_WEB_SELF_SERVICE;
                browser.loadIsamContent(path);
                return;
        }
    }

    /**
     * Unlike the other two constructors, this one passes two false flags to the base observer.
     */
    public ResultCallback(MitarbeiterLogin activity, Benutzer user, String newPin) {
        super(activity, false, false);
        this.mode = 0;
        this.target = user;
        this.payload = newPin;
    }

    /**
     * contextHelp may be null; onSuccess handles that when logging.
     */
    public ResultCallback(BaseActivity activity, ContextHelp contextHelp) {
        super(activity);
        this.mode = 1;
        this.payload = activity;
        this.target = contextHelp;
    }

}
