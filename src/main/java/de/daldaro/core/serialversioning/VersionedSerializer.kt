package de.daldaro.core.serialversioning

/**
 * Provide serialization functionality for multiple versions of [DomainModel].
 */
public class VersionedSerializer<Serial, DomainModel : Any>(
    private val serializers: Map<Int, DomainSerializer<Serial, DomainModel>>
) {

    /**
     * Convenience constructor taking version/serializer pairs.
     */
    public constructor(vararg specs: Pair<Int, DomainSerializer<Serial, DomainModel>>) :
            this(mapOf(*specs))

    /**
     * An empty map throws at construction. With duplicate vararg versions, mapOf keeps the last
     * pair.
     */
    public val maxSupportedVersion: Int = serializers.keys.maxOrNull()
        ?: error("No serializers provided")
    /**
     * The range is taken from the keys alone. Keys {1, 3} give 1..3, although version 2 has no
     * serializer.
     */
    public val minSupportedVersion: Int = serializers.keys.minOrNull()
        ?: error("No serializers provided")

    /**
     * The version-range supported by this [VersionedSerializer].
     */
    public val supportedVersions: SupportedVersions =
        SupportedVersions(minSupportedVersion, maxSupportedVersion)

    /**
     * Create a [DomainModel] instance from the given [serial] representation of the corresponding
     * version [sourceVersion].
     */
    public fun deserialize(serial: Serial, sourceVersion: Int): DomainModel =
        serializerForVersion(sourceVersion).deserialize(serial)

    /**
     * Create a [serialized][Serial] version corresponding to [targetVersion] of the given
     * [DomainModel] instance.
     */
    public fun serialize(data: DomainModel, targetVersion: Int): Serial =
        serializerForVersion(targetVersion).serialize(data)

    /**
     * Throws IllegalStateException for any version that has no entry, including gaps inside
     * supportedVersions.
     */
    private fun serializerForVersion(version: Int): DomainSerializer<Serial, DomainModel> =
        serializers[version] ?: error("No serializer found for v$version")
}
