/*
 * Static helpers shared across the app. The path getters append fixed suffixes to the mutable
 * storagePath and baseUrl fields. The API-token methods cache a token in AppServices.hashFilter
 * and can log in over the network. convertWoundResponse turns a wound-analysis response into a
 * ReportPayload, and decryptPushPayload turns an AES-encrypted push string into a Gson object. The
 * Firebase logging helpers each check a user preference first and do nothing when it is off. The
 * token methods are static synchronized, so they share the class lock and never interleave.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.sync.classes.DeviceAuth;
import de.peltevia.vivendimobil.sync.classes.WoundAnalysisResponse;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Response;

/**
 * Declared abstract and holds only static members, so it is used without instances.
 */
public abstract class AppHelpers {
    /**
     * Read on every call to getIniFilePath, so it must be assigned before that call; a later
     * change affects all later paths.
     */
    public static String storagePath = "";
    /**
     * Shared prefix for the documents, image and update paths; it is read fresh on each call, like
     * storagePath.
     */
    public static String baseUrl = "";

    /**
     * Returns whether crash logging is enabled (reads user preference).
     */
    public static boolean isCrashLoggingEnabled() {
        // Gates logBreadcrumb, recordThrowable and recordException. The analytics-event helpers
        // read a different preference, so crash reports and analytics events are switched
        // separately.
        return Global.analyticsHelper.getUserBooleanOrTrue(Global.appContext, "NG_FehlerBugSense");
    }

    /**
     * Converts a WoundAnalysisResponse to a ReportPayload by decoding
     * the base64-encoded image, mapping GlobalInit names to IDs,
     * and building the feature list.
     */
    public static ReportPayload convertWoundResponse(WoundAnalysisResponse response, TaskCallbackHandler handler) {
        // A null response gives null, not an empty payload, so callers must check for null.
        if (response == null)
            return null;

        byte[] imageBytes = null;
        String image = response.Image;
        // The image stays null when the field is null or empty, or when Base64.decode rejects it
        // with IllegalArgumentException, which is swallowed below.
        if (image != null && !image.isEmpty()) {
            try {
                imageBytes = Base64.decode(image, Base64.DEFAULT);
            } catch (IllegalArgumentException unused) {
                imageBytes = null;
            }
        }

        Integer woundTypeId = null;
        String wt = response.WoundType;
        // A null handler skips this lookup and the whole feature loop below, leaving woundTypeId
        // null. Otherwise the type text is searched in every entryFilter row, and any exception
        // also leaves it null.
        if (wt != null && !wt.isEmpty() && handler != null) {
            try {
                woundTypeId = TaskCallbackHandler.findGlobalInitIdIn(response.WoundType,
                    AppServices.entryFilter.dao.findAll());
            } catch (Exception unused) {
            }
        }

        // Both lists stay empty, not null, when nothing matches, so the payload always carries
        // lists.
        ArrayList features = new ArrayList();
        // Stays null unless an "Erworben" entry resolves.
        Integer erworben = null;
        ArrayList koerperstellen = new ArrayList();

        Map<String, String> extracted = response.ExtractedFeatures;
        if (extracted != null && handler != null) {
            // Each entry is routed by key. "Erworben" sets the single erworben id, and Map keys
            // are unique, so it is set at most once. The body-location key adds to koerperstellen.
            // Every other key becomes a feature/value id pair.
            for (Map.Entry<String, String> entry : extracted.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                // The text is matched against the booleanAll rows; a failed lookup leaves erworben
                // null.
                if ("Erworben".equals(key)) {
                    try {
                        erworben = TaskCallbackHandler.findGlobalInitIdIn(value,
                            AppServices.booleanAll.dao.findAll());
                    } catch (Exception unused) {
                    }
                } else if ("K\u00f6rperstelle".equals(key)) {
                    try {
                        Integer id = TaskCallbackHandler.findGlobalInitIdIn(value,
                            AppServices.dateRangeSecond.dao.findAll());
                        // Only resolved ids are added, so a location that doesn't match any
                        // dateRangeSecond row is dropped without notice.
                        if (id != null)
                            koerperstellen.add(id);
                    } catch (Exception unused) {
                    }
                } else {
                    // For any other key, the key text resolves to a feature id. The value text
                    // resolves by scanning that category's valid GlobalInit rows for one whose
                    // toString equals the value, and that row's externalId is taken.
                    Integer featureId = null;
                    Integer valueId = null;
                    try {
                        featureId = TaskCallbackHandler.findGlobalInitId(key);
                        Integer catId = TaskCallbackHandler.findGlobalInitId(key);
                        // A null or empty value skips the scan, so valueId stays null and the
                        // feature is dropped below.
                        if (catId != null && value != null && !value.isEmpty()) {
                            Iterator it = AppServices.globalInitWunddatenelementQueries.getValidInits(catId).iterator();
                            while (it.hasNext()) {
                                GlobalInit gi = (GlobalInit) it.next();
                                // Exact, case-sensitive comparison; the first matching row wins
                                // and the scan stops there.
                                if (gi != null && value.equals(gi.toString())) {
                                    valueId = gi.externalId;
                                    break;
                                }
                            }
                        }
                    } catch (Exception unused) {
                    }
                    // Both ids must resolve. For example, featureId 12 with valueId 40 adds
                    // FeatureEntry(12, 40), while featureId 12 with an unmatched value adds
                    // nothing.
                    if (featureId != null && valueId != null)
                        features.add(new FeatureEntry(featureId.intValue(), valueId.intValue()));
                }
            }
        }

        // Width, height, type confidence, chat text and suggested prompts are passed through from
        // the response unchanged.
        return new ReportPayload(imageBytes, response.WoundWidth, response.WoundHeight, woundTypeId,
                response.WoundTypeConfidence, response.ChatResponse, features,
                response.SuggestedPrompts, erworben, koerperstellen);
    }

    /**
     * Return the stored API token (synchronized).
     */
    public static synchronized String getApiToken() {
        // Shares the class lock with fetchApiToken and clearApiToken, so a read waits until a
        // running fetch has stored or cleared the token.
        return AppServices.hashFilter.getTypedValue("API_TOKEN", String.class);
    }

    /**
     * Build a DeviceAuth object populated with device/profile identifiers
     * and the current user name.
     */
    public static synchronized DeviceAuth createDeviceAuth() {
        DeviceAuth deviceAuth = new DeviceAuth();
        deviceAuth.DeviceID = AppHelper.getProfileId();
        deviceAuth.DevicePrivateId = AppHelper.getDeviceId();
        // The secure SyncPWD value is placed here as read; no hashing happens in this method.
        deviceAuth.PWdHash = Global.analyticsHelper.getSecureValue("SyncPWD");

        Benutzer user = AppServices.hashFilter.getCurrentBenutzer();
        // With nobody logged in, User stays unset and the object is still returned.
        if (user != null)
            deviceAuth.User = user.Benutzer;

        return deviceAuth;
    }

    /**
     * Returns the documents directory path: baseUrl + "//documents/"
     */
    public static String getDocumentsPath() {
        // Uses a doubled slash after baseUrl, like getUpdateUrl and getTempWoundImagePath.
        return PathAndStringHelpers.appendTwoStrings(new StringBuilder(), baseUrl,
                "//documents/");
    }

    /**
     * Returns the full path to the INI file: storagePath + "/VivendiMobil/Vivendi_Mobil.ini"
     */
    public static String getIniFilePath() {
        // Built under storagePath, unlike the other paths, which use baseUrl.
        return PathAndStringHelpers.appendTwoStrings(new StringBuilder(), storagePath,
                "/VivendiMobil/Vivendi_Mobil.ini");
    }

    /**
     * Decrypts a push payload using AES, keyed by a hash of the stored SyncPWD.
     *
     * @param encryptedPayload the base64-encoded encrypted data
     * @param targetClass      the class to deserialize into using Gson
     * @return deserialized object, or null on failure
     */
    public static <T> T decryptPushPayload(String encryptedPayload, Class<T> targetClass) {
        // Without a stored SyncPWD there is no key, so the failure is reported as a user-action
        // analytics event and null is returned.
        String syncPwd = Global.analyticsHelper.getSecureValue("SyncPWD");
        if (TextUtils.isEmpty(syncPwd)) {
            logUserAction("Push-Decryption failed");
            return null;
        }

        // Hash the password and use it as AES key
        String passwordHash = AppFileUtils.md5Hex(syncPwd.getBytes());

        // The AES key is the UTF-8 bytes of the hash string, so that string's length sets the key
        // size. SecretKeySpec does not check the length, so a bad size only shows up as
        // InvalidKeyException at cipher.init.
        AesCrypto crypto = new AesCrypto();
        // Both fields are cleared first, so a failure in the setup below leaves them null rather
        // than holding earlier values.
        crypto.cipher = null;
        crypto.keySpec = null;
        try {
            byte[] keyBytes = passwordHash.getBytes("UTF-8");
            crypto.cipher = AesCrypto.createCipher();
            try {
                crypto.keySpec = new SecretKeySpec(keyBytes, "AES");
            } catch (IllegalArgumentException e) {
                Log.e("smsfwd", "Invalid password key", e);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        // Input that is not valid Base64 throws IllegalArgumentException here, and this method
        // does not catch it.
        byte[] encryptedBytes = Base64.decode(encryptedPayload, Base64.NO_WRAP);
        Cipher cipher = crypto.cipher;
        byte[] decryptedBytes = null;
        try {
            // Decrypts with the fixed AesCrypto.IV. Each crypto failure is logged under the
            // "smsfwd" tag and leaves decryptedBytes null.
            cipher.init(Cipher.DECRYPT_MODE, crypto.keySpec, AesCrypto.IV);
            try {
                decryptedBytes = cipher.doFinal(encryptedBytes);
            } catch (IllegalBlockSizeException e) {
                Log.e("smsfwd", "Illegal block size", e);
            } catch (BadPaddingException e) {
                Log.e("smsfwd", "Bad padding", e);
            }
        } catch (InvalidKeyException e) {
            Log.e("smsfwd", "Invalid key", e);
        } catch (InvalidAlgorithmParameterException e) {
            Log.e("smsfwd", "Invalid algorithm AES", e);
        }

        String decrypted;
        // Missing bytes become an empty string. Gson returns null for empty input, so a failed
        // decryption ends as a null result.
        if (decryptedBytes != null) {
            try {
                decrypted = new String(decryptedBytes, 0, decryptedBytes.length, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                decrypted = "";
            }
        } else {
            decrypted = "";
        }

        try {
            // JSON that does not fit targetClass throws, and the exception is turned into null
            // here.
            return gson.fromJson(decrypted, targetClass);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fetch the API token from the server (synchronized, blocking).
     * If the token is already stored, returns it immediately.
     * Otherwise calls the sync API to obtain a new token.
     *
     * @return the API token string
     * @throws IOException if the network call fails
     */
    public static synchronized String fetchApiToken() throws IOException {
        // Fast path: a non-empty stored token is returned without any network access; a null or
        // empty token falls through to login.
        String existing = getApiToken();
        if (!TextUtils.isEmpty(existing))
            return existing;

        // Logs in with the hash of a freshly built DeviceAuth. execute() blocks the calling
        // thread, so on Android this must not run on the main thread.
        String authHash = createDeviceAuth().hashStatic();
        Response<String> response = ApiClientFactory.getSyncApi()
                .getLoginDevice(authHash)
                .execute();

        String token = response.body();
        // Only HTTP 200 stores the body as the token; any other status clears the stored token.
        if (response.code() == 200)
            AppServices.hashFilter.setValue("API_TOKEN", token);
        else
            clearApiToken();

        // Re-reads from storage, so the caller gets exactly what was stored: the new token after a
        // 200, or the cleared value otherwise.
        return getApiToken();
    }

    /**
     * Returns the path to the temporary wound image: baseUrl + "//images/tempWund.jpg"
     */
    public static String getTempWoundImagePath() {
        return PathAndStringHelpers.appendTwoStrings(new StringBuilder(), baseUrl,
                "//images/tempWund.jpg");
    }

    /**
     * Returns the update path: baseUrl + "//update/"
     */
    public static String getUpdateUrl() {
        // Differs from getUpdateDirPath only in the doubled slash after baseUrl, so callers depend
        // on which of the two they pick.
        return PathAndStringHelpers.appendTwoStrings(new StringBuilder(), baseUrl,
                "//update/");
    }

    /**
     * Returns the update directory path: baseUrl + "/update/"
     */
    public static String getUpdateDirPath() {
        return PathAndStringHelpers.appendTwoStrings(new StringBuilder(), baseUrl,
                "/update/");
    }

    /**
     * Clear the stored API token (synchronized).
     */
    public static synchronized void clearApiToken() {
        // Makes the next fetchApiToken call log in again.
        AppServices.hashFilter.removeValue("API_TOKEN");
    }

    /**
     * Checks whether the given user ID matches the currently logged-in user.
     */
    public static boolean isCurrentUserId(Integer userId) {
        ObjectDB currentUser = AppServices.hashFilter.getCurrentBenutzer();
        // False when nobody is logged in; a null userId also gives false, since equals(null) is
        // false.
        return currentUser != null && currentUser.getExtId().equals(userId);
    }

    /**
     * Suffix for Crashlytics custom keys. It starts at 1, grows by one per recorded breadcrumb and
     * is never reset.
     */
    public static int breadcrumbCount = 1;

    public static void logBreadcrumb(String message) {
        if (!isCrashLoggingEnabled())
            return;
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // The key is zero-padded: count 7 gives "breadcrumb-007" and 1234 gives "breadcrumb-1234".
        // Each message gets its own key, so earlier breadcrumbs are kept rather than overwritten.
        String key = String.format(Locale.getDefault(), "breadcrumb-%03d", breadcrumbCount);
        // The value is the message, " - ", then the current time from formatTimeOnly.
        String value = message + " - " + TextFormatUtils.formatTimeOnly(MyDateTimeSeconds.getCurrentDateTime(), true);
        crashlytics.setCustomKey(key, value);
        // Incremented only after a key is set, so calls made while logging is off use up no
        // numbers.
        breadcrumbCount++;
    }

    public static void logUserAction(String action) {
        // Reads NG_EventBerichtBugSense, which is separate from the crash-logging preference.
        if (!Global.analyticsHelper.getUserBooleanOrTrue(Global.appContext, "NG_EventBerichtBugSense"))
            return;
        Bundle params = new Bundle();
        params.putString("aktion", action);
        // Sent as event "benutzer_aktion" with the text in parameter "aktion".
        FirebaseAnalytics.getInstance(Global.appContext).logEvent("benutzer_aktion", params);
    }

    public static void logWarningTrace(String warning) {
        if (!Global.analyticsHelper.getUserBooleanOrTrue(Global.appContext, "NG_EventBerichtBugSense"))
            return;
        Bundle params = new Bundle();
        params.putString("warnung", warning);
        // Sent as event "trace" with the text in parameter "warnung".
        FirebaseAnalytics.getInstance(Global.appContext).logEvent("trace", params);
    }

    public static void recordThrowable(Throwable throwable) {
        // Null throwables are ignored here; recordException passes its argument on without that
        // check.
        if (throwable == null || !isCrashLoggingEnabled())
            return;
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void recordException(Exception exception) {
        if (!isCrashLoggingEnabled())
            return;
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    /**
     * Sends an ordered broadcast with the given action, message type,
     * data payload, and notification-suppression flag.
     */
    public static void sendBroadcastWithData(Context context, String action,
                                              MessageType messageType, Serializable data,
                                              boolean suppressNotification) {
        Intent intent = new Intent(action);
        // Receivers read these three extra keys. The message type and the payload must be
        // Serializable to go into the Intent.
        intent.putExtra("KEY_GCM_DATA", data);
        intent.putExtra("KEY_MESSAGE_TYPE", messageType);
        intent.putExtra("KEY_SUPPRESS_NOTIFICATION", suppressNotification);
        // Limits delivery to this app's own receivers.
        intent.setPackage(context.getPackageName());

        // The broadcast is ordered, so receivers run one at a time by priority and any of them can
        // abort it.
        context.sendOrderedBroadcast(intent, null);
    }
}
