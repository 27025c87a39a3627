/*
 * Static one-line wrappers over platform media-metrics and foreground-service APIs. The six
 * setters copy container and sample MIME types, codec name, width, height and bitrate into a
 * TrackChangeEvent.Builder. The three instanceof checks test for
 * ForegroundServiceStartNotAllowedException, and the remaining helpers cast to it, read its
 * message, or compare a LogSessionId with the none constant.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.media.metrics.LogSessionId;
import android.media.metrics.TrackChangeEvent;

public abstract class MediaMetricsHelpers {

    public static void setTrackContainerMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }

    public static void setTrackHeight(TrackChangeEvent.Builder builder, int i) {
        builder.setHeight(i);
    }

    public static boolean isStartNotAllowed(Exception exc) {
        return exc instanceof ForegroundServiceStartNotAllowedException;
    }

    /**
     * instanceof yields false for null, so all three checks return false when given null.
     */
    public static boolean isStartNotAllowedObject(Object obj) {
        return obj instanceof ForegroundServiceStartNotAllowedException;
    }

    public static boolean isStartNotAllowedState(IllegalStateException illegalStateException) {
        return illegalStateException instanceof ForegroundServiceStartNotAllowedException;
    }

    /**
     * The cast throws ClassCastException unless the argument really is that subtype, so test it
     * with isStartNotAllowedState first. A null argument casts to null.
     */
    public static ForegroundServiceStartNotAllowedException asStartNotAllowed(IllegalStateException illegalStateException) {
        return (ForegroundServiceStartNotAllowedException) illegalStateException;
    }

    public static void setTrackBitrate(TrackChangeEvent.Builder builder, int i) {
        builder.setBitrate(i);
    }

    /**
     * Compares by equals against LOG_SESSION_ID_NONE. A null argument throws NullPointerException,
     * because equals is called on it.
     */
    public static boolean isNoneSessionId(LogSessionId logSessionId) {
        boolean equals;
        equals = logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
        return equals;
    }

    public static void setTrackSampleMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setSampleMimeType(str);
    }

    public static void setTrackWidth(TrackChangeEvent.Builder builder, int i) {
        builder.setWidth(i);
    }

    public static void setTrackCodecName(TrackChangeEvent.Builder builder, String str) {
        builder.setCodecName(str);
    }

    public static String getExceptionMessage(ForegroundServiceStartNotAllowedException foregroundServiceStartNotAllowedException) {
        String message;
        message = foregroundServiceStartNotAllowedException.getMessage();
        return message;
    }
}
