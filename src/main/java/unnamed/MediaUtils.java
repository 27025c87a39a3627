/*
 * Static one-line wrappers around Android platform calls. They grab a scaled frame from a media
 * retriever, build a delegate-last class loader and report a virtual view's visibility to the
 * autofill manager, and there is one empty method.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.autofill.AutofillManager;

import dalvik.system.DelegateLastClassLoader;

public abstract class MediaUtils {
    /**
     * Takes the frame at time 0, scaled to width by height. The nearest sync frame is returned.
     */
    public static Bitmap getScaledFrame(MediaMetadataRetriever retriever, int width, int height) {
        return retriever.getScaledFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height);
    }

    /**
     * A DelegateLastClassLoader searches its own dexPath before asking parent, so classes found
     * there shadow same-named ones reachable through parent.
     */
    public static DelegateLastClassLoader createClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void doNothing() {
    }

    /**
     * id is the virtual child id within view, not a view resource id; visible is forwarded
     * unchanged.
     */
    public static void notifyAutofillVisibility(View view, AutofillManager autofillManager, int id, boolean visible) {
        autofillManager.notifyViewVisibilityChanged(view, id, visible);
    }
}
