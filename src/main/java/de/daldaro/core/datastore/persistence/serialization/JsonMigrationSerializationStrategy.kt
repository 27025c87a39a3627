package de.daldaro.core.datastore.persistence.serialization

import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.getTotalNumerOfElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Default JSON serialization strategy with data versioning.
 *
 * Serializes the data with an internal wrapper class that contains both the serialized
 * data and a version number of the last used migration.
 *
 * When no versioned data exists and no migrations are defined, this will be effectively
 * be the same as just serializing the data itself, but adds a small overhead with the
 * required [VersionedData] wrapper around the serialized data.
 *
 * @property serializer The serializer for the general data class.
 * @property migrations The migrations for the data. This needs to be a list of transform
 *   functions that transform the JSON element representation of the previous data version
 *   into the next version. The list size needs to be equal to the number of migrations, with
 *   the first position starting at the default data version 0.
 *
 * @param T The generic data type.
 */
public class JsonMigrationSerializationStrategy<T : Any>(
    private val serializer: KSerializer<T>,
    private val migrations: List<(JsonElement) -> JsonElement>,
) : JsonSerializationStrategy<T> {

    /**
     * Stamps the current migration count, so written data is always in the latest shape. With 3
     * migrations it is stored as version 3, and only migrations appended later will run on it.
     */
    private fun serializeToVersionedData(data: T): VersionedData =
        VersionedData(json.encodeToJsonElement(serializer, data), migrations.size)

    @Suppress("ReturnCount")
    suspend fun deserializeFromVersionedData(
        data: VersionedData,
        tracer: Tracer,
    ): T? {
        // Logs only when at least one migration will run.
        if (data.migrationVersion < migrations.size) {
            logger.i {
                "Migrating data from version ${data.migrationVersion} " +
                    "to ${data.migrationVersion + 1}"
            }
        }

        // A version above the migration count means the data has a shape this serializer does not
        // know. It throws rather than returning null.
        if (data.migrationVersion > migrations.size) {
            throw IllegalArgumentException(
                "Data migration version ${data.migrationVersion} is higher than the number " +
                    "of migrations ${migrations.size}. Version downgrades are not supported."
            )
        }

        val migratedData = tracer.withSpan(
            "JsonMigrationSerializationStrategy.applyMigrations",
            configureSpan = {
                setAttribute("migration.fromVersion", data.migrationVersion)
                setAttribute("migration.toVersion", migrations.size)
                setAttribute("json.elements.count", data.data.getTotalNumerOfElements())
            },
        ) {
            // Runs migrations from index migrationVersion to the end, in order. With 3 migrations,
            // version 1 runs indices 1 and 2, and version 3 gives an empty list that returns the
            // data unchanged. coerceIn makes a negative version start at 0 instead of failing in
            // subList.
            migrations
                .subList(fromIndex = data.migrationVersion.coerceIn(0, migrations.size), toIndex = migrations.size)
                .fold(data.data) { data, migration ->
                    migration(data)
                }
        }

        return tracer.withSpan(
            "JsonMigrationSerializationStrategy.decodeMigratedJson",
            configureSpan = {
                setAttribute("json.elements.count", migratedData.getTotalNumerOfElements())
            },
        ) {
            json.decodeFromJsonElement(serializer, migratedData)
        }
    }

    override suspend fun fromJson(persistedData: JsonElement, tracer: Tracer): T? =
        tracer.withSpan("JsonMigrationSerializationStrategy.fromJson") {
            // The persisted element must be a VersionedData object; any other shape fails to
            // decode.
            deserializeFromVersionedData(json.decodeFromJsonElement<VersionedData>(persistedData), tracer)
        }

    override suspend fun toJson(data: T, tracer: Tracer): JsonElement =
        tracer.withSpan("JsonMigrationSerializationStrategy.toJson") {
            json.encodeToJsonElement(serializeToVersionedData(data))
        }

    @Serializable
    data class VersionedData(
        val data: JsonElement,
        val migrationVersion: Int,
    )
}
