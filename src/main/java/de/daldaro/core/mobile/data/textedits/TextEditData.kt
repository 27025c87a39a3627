/*
 * Carries a captured text edit and turns it into a database TextEdit record. The record gets a new
 * id, a creation time taken from the injected clock, and one JSON label string built from the
 * speaker, the cancel flag and the metadata.
 */
package de.daldaro.core.mobile.data.textedits

import de.daldaro.core.mobile.data.commonDeviceMetadataLabels
import de.daldaro.core.shared.user.SpeakerId
import de.daldaro.core.shared.util.uuid
import de.daldaro.core.textedits.TextEdit
import kotlin.time.Clock
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The labels passed in here are the lowest-priority layer when the stored labels are merged.
 */
@Serializable
data class TextEditData(
    val originalText: String,
    val editedText: String,
    val speakerId: SpeakerId,
    val wasCanceled: Boolean,
    val labels: Map<String, String>,
) {
    /**
     * Labels merge left to right, and each plus lets the later map win on a duplicate key: labels
     * first, then speaker id and canceled flag, then device labels, then app metadata. So labels
     * holding raw-text-edits/canceled=x store wasCanceled as "true" or "false" instead, unless app
     * metadata sets that key too.
     */
    internal fun toDatabaseEntry(
        language: String,
        industry: String,
        source: String,
        organization: String,
        deviceId: String,
        appProvidedMetadata: Map<String, String>,
        clock: Clock,
    ) = TextEdit(
        id = uuid(),
        createdAt = clock.now().toString(),
        originalText = originalText,
        editedText = editedText,
        organization = organization,
        language = language,
        industry = industry,
        source = source,
        labels = Json.encodeToString(
            MapSerializer(String.serializer(), String.serializer()),
            labels + mapOf(
                "raw-text-edits/speaker-id" to speakerId.value,
                "raw-text-edits/canceled" to wasCanceled.toString(),
            )
                .plus(commonDeviceMetadataLabels(deviceId))
                .plus(appProvidedMetadata),
        ),
    )
}
