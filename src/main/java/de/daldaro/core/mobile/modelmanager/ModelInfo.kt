/*
 * Converts a model's name, version and file list between RemoteModel, this class and the storable
 * SerializedModelInfo. SerializedModelInfo keeps the file list as one JSON string, written and
 * read through SerializedFile, so a round trip keeps each file's filename, checksum and size.
 */
package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.modelmanager.SerializedModelInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

data class ModelInfo(
    val name: String,
    val version: String,
    val files: List<File>,
) {
    @Serializable
    data class File(
        val filename: String,
        val checksum: String,
        val sizeInBytes: Long,
    )

    companion object {
        /**
         * Takes the version from actualVersion.
         */
        fun RemoteModel.toModelInfo() = ModelInfo(
            name = modelName,
            version = actualVersion,
            files = files.map { File(it.filename, it.checksum, it.sizeInBytes) },
        )

        @Serializable
        data class SerializedFile(
            val filename: String,
            val checksum: String,
            val sizeInBytes: Long,
        )

        fun SerializedModelInfo.toModelInfo() = ModelInfo(
            name = name,
            version = version,
            files = Json.decodeFromString<List<SerializedFile>>(files).map { File(it.filename, it.checksum, it.sizeInBytes) },
        )

        fun ModelInfo.toSerializedModelInfo() =
            SerializedModelInfo(
                name = name,
                version = version,
                files = Json.encodeToString(
                    files.map {
                        // Field names become JSON keys, so renaming them stops strings stored
                        // earlier from decoding.
                        SerializedFile(
                            filename = it.filename,
                            checksum = it.checksum,
                            sizeInBytes = it.sizeInBytes,
                        )
                    },
                ),
            )
    }
}
