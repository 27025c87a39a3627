/*
 * Static one-line wrappers around Android media and input APIs. Most of them read one MediaFormat
 * key with a fallback value. Two read the first pointer's raw coordinates from a MotionEvent, one
 * removes a key, and the rest construct PerformancePoint and MediaSession objects. The abstract
 * class holds no state and only groups these calls.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.MotionEvent;

public abstract class MediaFormatHelper {
   public static void doNothing() {
   }

   public static void removeCodecsString(MediaFormat format) {
      format.removeKey("codecs-string");
   }

   /**
    * An absent key yields 0, so a caller can't tell a missing key from a stored 0. The getInteger
    * overload with a default value needs API 29.
    */
   public static int getIntegerByKey(MediaFormat format, String key) {
      return format.getInteger(key, 0);
   }

   /**
    * Encoder delay and padding fall back to 0, so an absent key contributes nothing when a caller
    * adds these values to sample counts.
    */
   public static int getEncoderDelay(MediaFormat format) {
      return format.getInteger("encoder-delay", 0);
   }

   public static int getEncoderPadding(MediaFormat format) {
      return format.getInteger("encoder-padding", 0);
   }

   /**
    * Keys with no sensible zero fall back to -1 instead, which lets a caller test for absence. For
    * example, a format without max-input-size returns -1, not 0.
    */
   public static int getMaxInputSize(MediaFormat format) {
      return format.getInteger("max-input-size", -1);
   }

   public static int getChannelCount(MediaFormat format) {
      return format.getInteger("channel-count", -1);
   }

   public static int getSampleRate(MediaFormat format) {
      return format.getInteger("sample-rate", -1);
   }

   public static int getPcmEncoding(MediaFormat format) {
      return format.getInteger("exo-pcm-encoding", -1);
   }

   public static int getRotationDegrees(MediaFormat format) {
      return format.getInteger("rotation-degrees", 0);
   }

   public static int getBitrate(MediaFormat format) {
      return format.getInteger("bitrate", -1);
   }

   /**
    * Pointer index 0 is the first touch. The indexed getRawX and getRawY need API 29 and return
    * screen coordinates rather than view-relative ones.
    */
   public static float getRawY(MotionEvent event) {
      return event.getRawY(0);
   }

   public static float getRawX(MotionEvent event) {
      return event.getRawX(0);
   }

   /**
    * An absent frame rate gives -1.0F, the float form of the -1 used by the integer getters.
    */
   public static float getFrameRate(MediaFormat format) {
      return format.getFloat("frame-rate", -1.0F);
   }

   public static int getWidth(MediaFormat format) {
      return format.getInteger("width", -1);
   }

   public static int getHeight(MediaFormat format) {
      return format.getInteger("height", -1);
   }

   public static int getCaptionServiceNumber(MediaFormat format) {
      return format.getInteger("caption-service-number", -1);
   }

   /**
    * Gives the same point as createPerformancePoint(1280, 720, 60): 1280x720 at 60 frames per
    * second.
    */
   public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint720p() {
      MediaCodecInfo.VideoCapabilities.PerformancePoint point = new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
      return point;
   }

   /**
    * The MediaSession constructor that takes a session-info Bundle needs API 31.
    */
   public static MediaSession createMediaSession(Context context, String tag, Bundle sessionInfo) {
      return new MediaSession(context, tag, sessionInfo);
   }

   public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
      return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
   }
}
