/*
 * Holds metadata for a name recording and converts it to and from SerializedNameRecordingMetadata.
 * The duration is carried as an ISO-8601 string and the labels as a JSON object string. The other
 * fields are copied unchanged in both directions.
 */
package de.daldaro.core.mobile.speech.recording

import de.daldaro.core.speech.recording.SerializedNameRecordingMetadata
import kotlin.time.Duration
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class NameRecordingMetadata(
    val id: String,
    val language: String,
    val industry: String,
    val source: String,
    val duration: Duration,
    val transcription: String,
    val labels: Map<String, String>,
) {
    fun serialized() =
        SerializedNameRecordingMetadata(
            id = id,
            language = language,
            industry = industry,
            source = source,
            duration = duration.toIsoString(),
            transcription = transcription,
            labels = Json.encodeToString(labels),
        )

    companion object {
        // This is an extension defined in the companion, so callers must import it to call
        // deserialized() on a serialized value. Parsing throws if the duration or labels string is
        // malformed.
        fun SerializedNameRecordingMetadata.deserialized() =
            NameRecordingMetadata(
                id = id,
                language = language,
                industry = industry,
                source = source,
                duration = Duration.parseIsoString(duration),
                transcription = transcription,
                labels = Json.decodeFromString(labels),
            )
    }
}
