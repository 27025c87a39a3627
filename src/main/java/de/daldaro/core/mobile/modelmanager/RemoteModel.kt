/*
 * Serializable description of a remote model version and the files it consists of.
 */
package de.daldaro.core.mobile.modelmanager

import kotlinx.serialization.Serializable

@Serializable
data class RemoteModel(
    val modelName: String,
    val actualVersion: String,
    val files: List<RemoteFile>,
) {
    /**
     * Must be serializable too, because the parent's file list is encoded and decoded with it.
     */
    @Serializable
    data class RemoteFile(
        val downloadUrl: String,
        val filename: String,
        val checksum: String,
        val sizeInBytes: Long,
    )
}
