/*
 * Holds a model's name, version and file list, where each file has a checksum, a size and its own
 * validity flag; both types are serializable.
 */
package de.daldaro.core.mobile.modelmanager

import kotlinx.serialization.Serializable

@Serializable
data class LocalModel(
    val modelName: String,
    val actualVersion: String,
    val localFiles: List<LocalFile>,
    val isValid: Boolean,
) {
    @Serializable
    data class LocalFile(
        val filename: String,
        val checksum: String,
        val sizeInBytes: Long,
        val isValid: Boolean,
    )

    companion object {
        /**
         * A placeholder with blank fields and isValid false; the deprecation warns against
         * building real instances from it.
         */
        @Suppress("kotlin:S1133")
        @Deprecated("Should not be used to initialize a LocalModel")
        val empty =
            LocalModel(
                modelName = "",
                actualVersion = "",
                localFiles = emptyList(),
                isValid = false,
            )
    }
}
