/*
 * Closed set of serializable message types: kotlinx.serialization writes each concrete subtype
 * with its SerialName as the type discriminator, so decoding a DataPackage yields a DataDiff,
 * SupportedVersions or SupportedVersion.
 */
package de.daldaro.core.serialversioning.websocket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
sealed interface DataPackage {
    @Serializable
    @SerialName("DataDiff")
    data class DataDiff(val diff: JsonElement) : DataPackage

    @Serializable
    @SerialName("SupportedVersions")
    data class SupportedVersions(val min: Int, val max: Int) : DataPackage

    @Serializable
    @SerialName("SupportedVersion")
    data class SupportedVersion(val version: Int) : DataPackage
}
