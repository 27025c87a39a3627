/*
 * Static one-line wrappers around Android framework constructors and setters.
 */
package unnamed;

import android.graphics.Typeface;
import android.media.session.MediaSessionManager;
import android.security.keystore.KeyGenParameterSpec;
import android.text.style.TypefaceSpan;

public abstract class UiHelpers {

    /**
     * Parameters arrive as pid, uid, packageName, but the framework constructor takes the package
     * name first, so callers use this order instead.
     */
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    /**
     * Weight 700 is bold on the 100 to 1000 scale; false means not italic.
     */
    public static Typeface monospaceBoldTypeface() {
        return Typeface.create(Typeface.MONOSPACE, 700, false);
    }

    public static void enableStrongBox(KeyGenParameterSpec.Builder builder) {
        builder.setIsStrongBoxBacked(true);
    }
}
