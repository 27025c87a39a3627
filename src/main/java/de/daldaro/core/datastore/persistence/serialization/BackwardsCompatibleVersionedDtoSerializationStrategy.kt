/*
 * Reads persisted JSON written in either of two versioned envelope formats and writes only the
 * DTO-versioned one. fromJson first decodes the envelope into VersionedData. If dtoVersion is set,
 * it hands the payload to the versioned DTO strategy; otherwise, if migrationVersion is set, it
 * uses the JSON migration strategy. toJson only uses the versioned DTO serializer, so data that
 * was loaded through migrations is stored in the DTO format on its next save.
 */
package de.daldaro.core.datastore.persistence.serialization

import de.daldaro.core.serialversioning.VersionedSerializer
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement


/**
 * A serialization strategy that enables backwards-compatible evolution of the data structure. It can deserialize both
 * data that was serialized using the [VersionedDtoSerializationStrategy] as well as using the
 * [JsonMigrationSerializationStrategy].
 */
class BackwardsCompatibleVersionedDtoSerializationStrategy<DomainModel : Any>(
    versionedSerializer: VersionedSerializer<JsonElement, DomainModel>,
    serializer: KSerializer<DomainModel>,
    migrations: List<(JsonElement) -> JsonElement> = emptyList(),
) : JsonSerializationStrategy<DomainModel> {
    /**
     * The migrations list is only applied to stored records that carry a migrationVersion.
     */
    private val jsonMigrationSerializer = JsonMigrationSerializationStrategy(serializer, migrations)
    private val versionedDtoSerializer = VersionedDtoSerializationStrategy(versionedSerializer)

    override suspend fun fromJson(persistedData: JsonElement, tracer: Tracer) = tracer.withSpan(
        "BackwardsCompatibleVersionedDtoSerializationStrategy.fromJson",
    ) {
        val data = json.decodeFromJsonElement<VersionedData>(persistedData)
        // dtoVersion is checked first, so an envelope that has both version fields takes the DTO
        // path.
        if (data.dtoVersion != null) {
            versionedDtoSerializer.deserializeFromVersionedData(
                VersionedDtoSerializationStrategy.VersionedData(data.data, data.dtoVersion),
                tracer,
            )
        } else if (data.migrationVersion != null) {
            jsonMigrationSerializer.deserializeFromVersionedData(
                JsonMigrationSerializationStrategy.VersionedData(data.data, data.migrationVersion),
                tracer,
            )
        } else {
            // An envelope with only a data field and no version, such as {"data":{}}, ends up
            // here.
            throw IllegalArgumentException("No version information found in stored data")
        }
    }

    override suspend fun toJson(data: DomainModel, tracer: Tracer) = tracer.withSpan(
        "BackwardsCompatibleVersionedDtoSerializationStrategy.toJson",
    ) {
        json.encodeToJsonElement(
            versionedDtoSerializer.serializeToVersionedData(data),
        )
    }

    /**
     * Both version fields default to null, so envelopes written by either strategy decode into
     * this one class.
     */
    @Serializable
    data class VersionedData(
        val data: JsonElement,
        val migrationVersion: Int? = null,
        val dtoVersion: Int? = null,
    )
}
