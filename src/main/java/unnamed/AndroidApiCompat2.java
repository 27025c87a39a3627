/*
 * Static pass-throughs to single Android platform calls. Each method forwards its arguments to one
 * framework method or constructor and returns the result, with no state and no required call
 * order; noOp and noOpAlt do nothing.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.media.AudioTrack;
import android.net.http.UploadDataSink;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.window.BackEvent;

public abstract class AndroidApiCompat2 {
    public static void setBackgroundActivityStartMode(ActivityOptions activityOptions, int i) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(i);
    }

    /**
     * Takes the device id before the context, unlike the other helpers, which take the receiver
     * first.
     */
    public static Context createDeviceContext(int deviceId, Context context) {
        return context.createDeviceContext(deviceId);
    }

    public static void setBuilderContext(AudioTrack.Builder audioTrackBuilder, Context context) {
        audioTrackBuilder.setContext(context);
    }

    public static BackEvent newBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public static GraphemeClusterSegmentFinder newGraphemeClusterFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    /**
     * A plain cast: null passes through, and an object that is not a SegmentFinder throws
     * ClassCastException.
     */
    public static SegmentFinder asSegmentFinder(Object segmentFinder) {
        return (SegmentFinder) segmentFinder;
    }

    public static void noOp() {
    }

    public static void noOpAlt() {
    }

    public static void reportReadSucceeded(UploadDataSink uploadDataSink) {
        uploadDataSink.onReadSucceeded(false);
    }
}
