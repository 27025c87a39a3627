/*
 * Static accessors for two key-value stores. Plain values are read and written on each call
 * through the context passed in. Secure values go through the static securePrefs, which
 * initSecurePrefs opens lazily before every secure read or write. Secure reads fall back to the
 * SecurePreferences legacy store and copy non-empty values into the encrypted store. If the
 * encrypted store cannot be opened, initSecurePrefs deletes its file and master key and tries once
 * more. If that also fails, secure writes are skipped and secure reads return the legacy value or
 * "".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import de.peltevia.securepreferences.SecurePreferences;
import de.peltevia.vivendimobil.common.Global;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Hashtable;

/**
 * Plain values live in the "UserData" preferences, opened with Context.MODE_MULTI_PROCESS.
 * Secure values live in the encrypted "SecureUserData" file, which
 * is created on first use.
 */
public final class UserPreferenceStore {
    /**
     * This stays null until opening succeeds, and because of that every later secure call retries
     * the whole opening and recovery.
     */
    public static SharedPreferences securePrefs;

    public UserPreferenceStore() {
        new Hashtable<>();
    }

    /**
     * A missing key yields false here and true in getUserBooleanOrTrue.
     */
    public static Boolean getUserBoolean(Context context, String key) {
        return context.getSharedPreferences("UserData", Context.MODE_MULTI_PROCESS).getBoolean(key, false);
    }

    public static Boolean getUserBooleanOrTrue(Context context, String key) {
        return context.getSharedPreferences("UserData", Context.MODE_MULTI_PROCESS).getBoolean(key, true);
    }

    public static String getUserString(Context context, String key) {
        // A missing key yields the empty string, not null.
        return context.getSharedPreferences("UserData", Context.MODE_MULTI_PROCESS).getString(key, "");
    }

    public static String getSecureValue(String key) {
        initSecurePrefs();
        Context context = Global.appContext;
        // A store that could not be opened is treated like an empty one, so the lookup moves on to
        // the legacy store.
        String string = securePrefs == null ? "" : securePrefs.getString(key, "");
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        // Fall back to the legacy store and migrate the value
        String stringValue = SecurePreferences.getStringValue(context, key, "");
        // Only non-empty legacy values are copied, and only when the encrypted store is available.
        // The legacy value is returned either way.
        if (!TextUtils.isEmpty(stringValue) && securePrefs != null) {
            putSecureValue(key, stringValue);
        }
        return stringValue;
    }

    public static void initSecurePrefs() {
        if (securePrefs == null) {
            Context context = Global.appContext;
            try {
                securePrefs = EncryptedSharedPreferences.create(context, "SecureUserData", new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (GeneralSecurityException | IOException e) {
                // Wipe the stored file and the master key, then try once more
                AppHelpers.recordThrowable(e);
                // The contents are cleared and committed before the file itself is deleted.
                context.getSharedPreferences("SecureUserData", Context.MODE_PRIVATE).edit().clear().commit();
                // If the platform delete reports failure, the XML file is removed by path under
                // the app data directory's shared_prefs folder.
                if (!context.deleteSharedPreferences("SecureUserData")) {
                    File file = new File(context.getFilesDir().getParent() + "/shared_prefs/SecureUserData.xml");
                    if (file.exists()) {
                        file.delete();
                    }
                }
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    // This alias is the default MasterKey alias, so removing it makes the next
                    // MasterKey.Builder build a new key instead of reusing the one that failed.
                    keyStore.deleteEntry("_androidx_security_master_key_");
                } catch (CertificateException | KeyStoreException | IOException | NoSuchAlgorithmException e2) {
                    AppHelpers.recordThrowable(e2);
                }
                try {
                    securePrefs = EncryptedSharedPreferences.create(context, "SecureUserData", new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                } catch (GeneralSecurityException | IOException e3) {
                    // A second failure is only recorded, and securePrefs stays null.
                    AppHelpers.recordThrowable(e3);
                }
            }
        }
    }

    public static void putUserBoolean(Context context, String key, Boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("UserData", Context.MODE_MULTI_PROCESS).edit();
        // commit writes synchronously, so the value is on disk when the method returns.
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putUserString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("UserData", Context.MODE_MULTI_PROCESS).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putSecureValue(String key, String value) {
        initSecurePrefs();
        if (securePrefs == null) {
            return;
        }
        // A null or empty value removes the key instead of storing "". This matches getSecureValue
        // treating "" as missing.
        if (TextUtils.isEmpty(value)) {
            securePrefs.edit().remove(key).apply();
            return;
        }
        try {
            // apply writes asynchronously, unlike the plain-value writers.
            securePrefs.edit().putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
            AppHelpers.recordThrowable(e);
            try {
                // On a failed write, the whole encrypted store is cleared before the value is
                // stored again, so every other secure value is lost.
                securePrefs.edit().clear().putString(key, value).apply();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /** Clears the "UserData" preferences (the remote wipe). */
    public static void resetPreferences() {
        // Secure values in SecureUserData and in the legacy store are not touched.
        Global.appContext.getSharedPreferences("UserData", Context.MODE_MULTI_PROCESS).edit().clear().commit();
    }
}
