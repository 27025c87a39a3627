/*
 * Static helpers that create android.media.metrics event builders and set single fields on
 * TrackChangeEvent builders. One further helper sets a TextSelection.Request.Builder flag and
 * another casts to OutcomeReceiver. The class is abstract and holds only static members.
 */
package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.OutcomeReceiver;
import android.view.textclassifier.TextSelection;

public abstract class MediaMetricsEvents {
  public static NetworkEvent.Builder newNetworkEventBuilder() {
    return new NetworkEvent.Builder();
  }

  public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
    return new PlaybackErrorEvent.Builder();
  }

  public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
    return new PlaybackMetrics.Builder();
  }

  public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
    return new PlaybackStateEvent.Builder();
  }

  /**
   * The track type is required by the TrackChangeEvent.Builder constructor and cannot be changed
   * afterwards.
   */
  public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) {
    return new TrackChangeEvent.Builder(trackType);
  }

  /**
   * Always passes true; nothing here turns the flag back off.
   */
  public static void setIncludeTextClassification(TextSelection.Request.Builder builder) {
    builder.setIncludeTextClassification(true);
  }

  public static void setLanguageRegion(TrackChangeEvent.Builder builder, String languageRegion) {
    builder.setLanguageRegion(languageRegion);
  }

  public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int trackChangeReason) {
    builder.setTrackChangeReason(trackChangeReason);
  }

  /**
   * TRACK_STATE_ON marks the track as active; the inactive setter below uses TRACK_STATE_OFF.
   */
  public static void setTrackStateActive(TrackChangeEvent.Builder builder) {
    builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
  }

  public static void setTrackStateInactive(TrackChangeEvent.Builder builder) {
    builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
  }

  public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float videoFrameRate) {
    builder.setVideoFrameRate(videoFrameRate);
  }

  /**
   * Unchecked cast: a non-OutcomeReceiver throws ClassCastException, while null passes through as
   * null.
   */
  public static OutcomeReceiver asOutcomeReceiver(Object callback) {
    return (OutcomeReceiver) callback;
  }
}
