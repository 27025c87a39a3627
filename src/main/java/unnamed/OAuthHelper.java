/*
 * Builds query strings for two outgoing requests: a help lookup described by a ContextHelp, and an
 * OAuth authorization request using PKCE with S256. buildAuthUrl calls createCodeChallenge, which
 * stores the new verifier before returning its hash, so building a second URL replaces the
 * verifier stored for the first.
 */
package unnamed;

import android.util.Base64;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpGroup;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public abstract class OAuthHelper {
    /**
     * One SecureRandom is shared by the state value and the code verifier.
     */
    public static final SecureRandom random = new SecureRandom();
    public static final String ssoVisaIdParam;
    public static final String ssoTokenParam;

    static {
        ssoVisaIdParam = "OUT_PARAM_SSO_VISA_ID";
        ssoTokenParam = "OUT_PARAM_SSO_TOKEN";
    }

    /**
     * The result always starts with "&produkt=Mobil", and a null ctxHelp returns just that. The
     * group and each tag are skipped when Unbekannt, and null Tags adds nothing. Example: group X
     * with tags Unbekannt and Y gives "&produkt=Mobil&gruppe=X&tag=Y". Values are URL-encoded as
     * UTF-8, so a space becomes "+".
     */
    public static String buildHelpQuery(ContextHelp ctxHelp) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder("&produkt=Mobil");
        if (ctxHelp != null) {
            if (ctxHelp.Group != ContextHelpGroup.Unbekannt) {
                String group = ctxHelp.Group.toString();
                boolean debug = Global.debug;
                query.append("&gruppe=" + URLEncoder.encode(group, "utf-8"));
            }
            ContextHelpTag[] tags = ctxHelp.Tags;
            if (tags != null) {
                int count = tags.length;
                for (int i = 0; i < count; i++) {
                    ContextHelpTag t = tags[i];
                    if (t != ContextHelpTag.Unbekannt) {
                        String htag = t.toString();
                        boolean debug = Global.debug;
                        query.append("&tag=" + URLEncoder.encode(htag, "utf-8"));
                    }
                }
            }
        }
        return query.toString();
    }

    /**
     * Returns an empty string rather than throwing when SHA-256 is unavailable; in that case no
     * random state is drawn.
     */
    public static String buildAuthUrl() throws UnsupportedEncodingException {
        String codeChallenge;
        try {
            codeChallenge = createCodeChallenge();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        String authorizePath = ConnectEndpoints.authorizeUrl;
        StringBuilder builder = new StringBuilder();
        // random OAuth state value: the 40 bytes as unpadded URL-safe Base64, 54 characters
        byte[] bytes = new byte[40];
        random.nextBytes(bytes);
        // Every parameter, the first included, starts with "&", and the space between the scopes
        // is already written as %20. URL-encoding the state changes nothing, because URL-safe
        // Base64 uses only letters, digits, '-' and '_'.
        builder.append("&redirect_uri=").append("vivendimobil://callback").append("&client_id=").append("YOUR_CLIENT_ID").append("&response_type=").append("code").append("&state=").append(URLEncoder.encode(Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE), "utf-8")).append("&scope=").append("openid").append("%20").append("offline_access").append("&code_challenge=").append(codeChallenge).append("&code_challenge_method=").append("S256");
        return ("https://services.vendor.example" + authorizePath).concat(builder.toString());
    }

    /**
     * Unpadded, unwrapped URL-safe Base64 makes the 32 random bytes a 43-character verifier.
     */
    public static String createCodeChallenge() throws NoSuchAlgorithmException {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String verifier = Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
        // The plain verifier is stored under ASSIST_CODE_VERIFIER before hashing because PKCE
        // needs it again when the code is exchanged; each call overwrites the previous value.
        AppServices.hashFilter.setValue("ASSIST_CODE_VERIFIER", verifier);
        byte[] verifierBytes = verifier.getBytes(StandardCharsets.US_ASCII);
        // The challenge is the SHA-256 of the verifier's ASCII bytes, encoded the same way as the
        // verifier, so its 32 digest bytes also give 43 characters.
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.update(verifierBytes, 0, verifierBytes.length);
        return Base64.encodeToString(messageDigest.digest(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
