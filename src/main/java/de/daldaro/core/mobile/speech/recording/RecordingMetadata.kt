package de.daldaro.core.mobile.speech.recording

import de.daldaro.core.shared.user.SpeakerId
import de.daldaro.core.speech.recording.SerializedRecordingMetadata
import kotlin.time.Duration
import kotlin.time.Instant
import kotlinx.serialization.json.Json

/**
 * Represents the metadata of a recording.
 *
 * @param[id] The ID of the recording.
 * @param[language] The language of the recording.
 * @param[industry] The user's industry.
 * @param[organization] The user's organization.
 * @param[source] The user's source.
 * @param[speakerId] The speaker ID of the recording.
 * @param[duration] The duration of the recording.
 * @param[transcription] The transcription of the recording.
 * @param[recordedAt] The time the recording was made.
 * @param[labels] Custom additional labels to attach to the recording, intended to tag what the
 *   recording is used for.
 */
public data class RecordingMetadata(
  val id: String,
  val language: String,
  val industry: String,
  val organization: String,
  val source: String,
  val speakerId: SpeakerId,
  val duration: Duration,
  val transcription: String,
  val recordedAt: Instant,
  val labels: Map<String, String>,
) {
  /**
   * Flattens to plain strings: duration as ISO-8601 (90 seconds becomes "PT1M30S"), recordedAt as
   * ISO-8601 text, labels as a JSON object string; deserialized() reverses each.
   */
  public fun serialized(): SerializedRecordingMetadata =
    SerializedRecordingMetadata(
      id = id,
      language = language,
      industry = industry,
      organization = organization,
      source = source,
      speakerId = speakerId.value,
      duration = duration.toIsoString(),
      transcription = transcription,
      recordedAt = recordedAt.toString(),
      labels = Json.encodeToString(labels),
    )

  /**
   * Drops organization, speakerId and recordedAt, which the name recording metadata does not
   * carry.
   */
  public fun toNameRecordingMetadata(): NameRecordingMetadata =
    NameRecordingMetadata(
      id = id,
      language = language,
      industry = industry,
      source = source,
      duration = duration,
      transcription = transcription,
      labels = labels,
    )

  public companion object {

    // Throws if duration, recordedAt or labels are not in the formats serialized() writes.
    public fun SerializedRecordingMetadata.deserialized(): RecordingMetadata =
      RecordingMetadata(
        id = id,
        language = language,
        industry = industry,
        organization = organization,
        source = source,
        speakerId = SpeakerId(speakerId),
        duration = Duration.parseIsoString(duration),
        transcription = transcription,
        recordedAt = Instant.parse(recordedAt),
        labels = Json.decodeFromString(labels),
      )
  }
}
