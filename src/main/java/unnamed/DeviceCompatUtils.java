/*
 * Static helpers that call Android platform APIs directly. They read two optional MediaFormat keys
 * with fallbacks, create a SurfaceControl transaction, adjust a RenderNode, and set or clear the
 * NotificationManager delegate package.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.SurfaceControl;

public abstract class DeviceCompatUtils {
    public static float getPixelAspectRatio(MediaFormat mediaFormat) {
        // When the format lacks the key, the ratio falls back to 1.0, which means square pixels.
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }
    public static SurfaceControl.Transaction createSurfaceTransaction() {
        return new SurfaceControl.Transaction();
    }

    public static void enableGmsNotificationDelegate(NotificationManager notificationManager) {
        // Names the Google Play services package as the notification delegate;
        // clearNotificationDelegate undoes this by passing null.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }
    public static void disableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void offsetRenderNode(RenderNode renderNode, int dx) {
        renderNode.offsetLeftAndRight(dx);
    }
    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        // Long.MAX_VALUE marks an absent offset, so callers must check for it rather than treat it
        // as a real time.
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }
}
