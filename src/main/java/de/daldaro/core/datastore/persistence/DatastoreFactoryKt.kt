@file:JvmName("DatastoreFactoryKt")

package de.daldaro.core.datastore.persistence

import de.daldaro.core.datastore.Datastore
import de.daldaro.core.datastore.persistence.serialization.BackwardsCompatibleVersionedDtoSerializationStrategy
import de.daldaro.core.datastore.persistence.serialization.JsonMigrationSerializationStrategy
import de.daldaro.core.datastore.persistence.serialization.VersionedDtoSerializationStrategy
import de.daldaro.core.serialversioning.VersionedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

/**
 * Creates a new store with the given [name] and [initial] value.
 * If any older versions of the data class are found, the [versionedSerializer]
 * is used to re-read the data.
 */
public inline fun <reified T : Any> DatastoreFactory.store(
    name: String,
    initial: T,
    versionedSerializer: VersionedSerializer<JsonElement, T>,
    migrations: List<(JsonElement) -> JsonElement>,
): Datastore<T> = store(name, initial, versionedSerializer, migrations, serializer<T>())

/**
 * Creates a new store with the given [name] and [initial] value.
 * If any older versions of the data class are found, the [migrations] are used to
 * convert the data to the latest version.
 */
public inline fun <reified T : Any> DatastoreFactory.store(
    name: String,
    initial: T,
    migrations: List<(JsonElement) -> JsonElement>,
): Datastore<T> = store(name, initial, migrations, serializer<T>())

/**
 * Creates a new store with the given [name] and [initial] value.
 */
public fun <T : Any> DatastoreFactory.store(
    name: String,
    initial: T,
    versionedSerializer: VersionedSerializer<JsonElement, T>,
) = createStore(
    name,
    initial,
    VersionedDtoSerializationStrategy(
        versionedSerializer = versionedSerializer,
    ),
)

/**
 * Creates a new store with the given [name] and [initial] value.
 * If any older versions of the data class are found, the [versionedSerializer]
 * is used to re-read the data.
 */
public fun <T : Any> DatastoreFactory.store(
    name: String,
    initial: T,
    versionedSerializer: VersionedSerializer<JsonElement, T>,
    migrations: List<(JsonElement) -> JsonElement>,
    serializer: KSerializer<T>,
): Datastore<T> = createStore(
    name,
    initial,
    BackwardsCompatibleVersionedDtoSerializationStrategy(
        versionedSerializer = versionedSerializer,
        serializer = serializer,
        migrations = migrations,
    ),
)

/**
 * Creates a new store with the given [name] and [initial] value.
 * If any older versions of the data class are found, the [migrations] are used to
 * convert the data to the latest version.
 */
public fun <T : Any> DatastoreFactory.store(
    name: String,
    initial: T,
    migrations: List<(JsonElement) -> JsonElement>,
    serializer: KSerializer<T>,
): Datastore<T> = createStore(
    name,
    initial,
    JsonMigrationSerializationStrategy(
        serializer = serializer,
        migrations = migrations,
    ),
)
