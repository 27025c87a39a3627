// Stand-in for de.peltevia.securepreferences.SecurePreferences, the legacy encrypted preference
// store the app migrated away from (no registry serves it). Only the two calls the app makes:
// reading a value (UserPreferenceStore migrates it to the encrypted store) and wiping it (remote wipe).
// Kept in a private SharedPreferences file; on a fresh install it is empty.
package de.peltevia.securepreferences;

import android.content.Context;

public final class SecurePreferences {
    private static final String FILE = "SecurePreferences";

    private SecurePreferences() {
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void clearAllValues(Context context) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
