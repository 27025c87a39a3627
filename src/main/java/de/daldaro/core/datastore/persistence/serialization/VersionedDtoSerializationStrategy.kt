/*
 * Persists domain models as JSON inside a VersionedData envelope that records which DTO version
 * produced the payload. toJson asks the VersionedSerializer to serialize at its newest version and
 * encodes the envelope with the shared json instance. fromJson decodes the envelope first, then
 * gives the payload and its stored version back to the serializer. Stored versions outside the
 * serializer's min-to-max range fail with IllegalStateException. fromJson, toJson and
 * deserializeFromVersionedData each run inside a tracer span.
 */
package de.daldaro.core.datastore.persistence.serialization

import de.daldaro.core.serialversioning.VersionedSerializer
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

class VersionedDtoSerializationStrategy<DomainModel : Any>(
    private val versionedSerializer: VersionedSerializer<JsonElement, DomainModel>,
) : JsonSerializationStrategy<DomainModel> {
    override suspend fun fromJson(
        persistedData: JsonElement,
        tracer: Tracer,
    ): DomainModel? =
        tracer.withSpan("VersionedDtoSerializationStrategy.fromJson") {
            // The envelope is decoded before the payload so the stored version is known; a record
            // lacking dtoVersion fails here, since that field has no default.
            deserializeFromVersionedData(json.decodeFromJsonElement<VersionedData>(persistedData), tracer)
        }

    override suspend fun toJson(
        data: DomainModel,
        tracer: Tracer,
    ): JsonElement =
        tracer.withSpan("VersionedDtoSerializationStrategy.toJson") {
            json.encodeToJsonElement(serializeToVersionedData(data))
        }

    fun serializeToVersionedData(domainModel: DomainModel): VersionedData =
        versionedSerializer.serializeToVersionedData(domainModel)

    suspend fun deserializeFromVersionedData(data: VersionedData, tracer: Tracer): DomainModel? =
        tracer.withSpan(
            "VersionedDtoSerializationStrategy.deserializeFromVersionedData",
            {
                // Recording both versions lets traces show reads of older data, for example stored
                // 2 against current 4.
                setAttribute("dtoVersion.stored", data.dtoVersion)
                setAttribute("dtoVersion.current", versionedSerializer.maxSupportedVersion)
            },
        ) {
            versionedSerializer.deserializeFromVersionedData(data)
        }

    // Always writes the newest DTO version the serializer supports.
    private fun VersionedSerializer<JsonElement, DomainModel>.serializeToVersionedData(data: DomainModel): VersionedData =
        VersionedData(
            data = serialize(data, maxSupportedVersion),
            dtoVersion = maxSupportedVersion,
        )

    private fun VersionedSerializer<JsonElement, DomainModel>.deserializeFromVersionedData(stored: VersionedData): DomainModel? {
        val dtoVersion = stored.dtoVersion
        return when {
            // With min 2 and max 4, stored versions 2 through 4 deserialize, while 1 or 5 throw
            // IllegalStateException from error().
            dtoVersion > maxSupportedVersion ->
                error("Stored DTO version $dtoVersion is higher than max supported version $maxSupportedVersion.")

            dtoVersion < minSupportedVersion ->
                error("Stored DTO version $dtoVersion is lower than min supported version $minSupportedVersion.")

            else -> deserialize(stored.data, dtoVersion)
        }
    }

    /**
     * The property names data and dtoVersion become the persisted JSON keys, so renaming either
     * breaks reading records already stored.
     */
    @Serializable
    data class VersionedData(
        val data: JsonElement,
        val dtoVersion: Int,
    )
}
