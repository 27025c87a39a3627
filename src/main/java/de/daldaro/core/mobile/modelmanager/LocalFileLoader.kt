/*
 * Checks a model file under modelPath. It returns null when no regular file exists there, and
 * otherwise returns the file's size, its SHA-256 checksum in hex, and whether that checksum
 * matches the expected one.
 */
package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.shared.util.sha256OfFile
import de.daldaro.core.shared.util.toHexString
import okio.Path

class LocalFileLoader(
    private val modelPath: Path,
    private val manager: DaldaroModelManagerImpl,
) : suspend(ModelInfo.File) -> LocalModel.LocalFile? {
    override suspend fun invoke(file: ModelInfo.File): LocalModel.LocalFile? {
        val filePath = modelPath / file.filename
        val metadata = manager.fileSystem.metadataOrNull(filePath)
        return if (metadata == null || !metadata.isRegularFile) {
            null
        } else {
            // When the metadata gives no size, the size is reported as 0.
            val size = metadata.size ?: 0L
            // Every call reads and hashes the whole file.
            val checksum = manager.fileSystem.sha256OfFile(filePath).toHexString()
            LocalModel.LocalFile(
                filename = file.filename,
                checksum = checksum,
                sizeInBytes = size,
                isValid = file.checksum == checksum,
            )
        }
    }
}
