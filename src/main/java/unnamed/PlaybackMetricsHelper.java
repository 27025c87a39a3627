/*
 * Static helpers that each forward one value to one setter of an `android.media.metrics` builder,
 * either `PlaybackMetrics.Builder` or `TrackChangeEvent.Builder`. Most return nothing and discard
 * the builder the setter returns. `applyPlayerName` and `applyPlayerVersion` take no value, set a
 * fixed string and return the builder. The `android.media.metrics` classes exist only from API
 * level 31, so these helpers may only be called on such devices.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

/**
 * Declared abstract and holding only static methods, so it is never instantiated.
 */
public abstract class PlaybackMetricsHelper {

  public static void applyAudioUnderrunCount(PlaybackMetrics.Builder builder, int audioUnderrunCount) {
    builder.setAudioUnderrunCount(audioUnderrunCount);
  }

  public static void applyVideoFramesDropped(PlaybackMetrics.Builder builder, int videoFramesDropped) {
    builder.setVideoFramesDropped(videoFramesDropped);
  }

  public static void applyVideoFramesPlayed(PlaybackMetrics.Builder builder, int videoFramesPlayed) {
    builder.setVideoFramesPlayed(videoFramesPlayed);
  }

  public static void applyStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
    builder.setStreamSource(streamSource);
  }

  public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
    // The name is a fixed constant rather than a parameter. The returned builder lets a caller
    // keep chaining setters.
    return builder.setPlayerName("AndroidXMedia3");
  }

  public static void applyStreamType(PlaybackMetrics.Builder builder, int streamType) {
    builder.setStreamType(streamType);
  }

  public static void applyMediaDurationMillis(PlaybackMetrics.Builder builder, long mediaDurationMillis) {
    builder.setMediaDurationMillis(mediaDurationMillis);
  }

  /**
   * This helper, `applyLanguage` and `applyAudioSampleRate` fill a track change event builder, not
   * the playback metrics builder.
   */
  public static void applyChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
    builder.setChannelCount(channelCount);
  }

  public static void applyLanguage(TrackChangeEvent.Builder builder, String language) {
    builder.setLanguage(language);
  }

  public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
    // Like the player name, a fixed string that no caller can change.
    return builder.setPlayerVersion("1.9.0");
  }

  public static void applyPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
    builder.setPlaybackType(playbackType);
  }

  public static void applyNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long networkTransferDurationMillis) {
    builder.setNetworkTransferDurationMillis(networkTransferDurationMillis);
  }

  public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int audioSampleRate) {
    builder.setAudioSampleRate(audioSampleRate);
  }

  public static void applyDrmType(PlaybackMetrics.Builder builder, int drmType) {
    builder.setDrmType(drmType);
  }

  public static void applyNetworkBytesRead(PlaybackMetrics.Builder builder, long networkBytesRead) {
    builder.setNetworkBytesRead(networkBytesRead);
  }
}
