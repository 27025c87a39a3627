@file:JvmName("DaldaroModelManagerImplKt")

package de.daldaro.core.mobile.modelmanager

import de.daldaro.semver4k.Semver

private const val MODEL_PROVIDER_URL = "https://modelprovider.api.example/v2/model"

private const val SYSTEM_CHECK_MODEL_NAME = "de_daldaro-test-model_system-check-test-model"
private const val SYSTEM_CHECK_MODEL_VERSION = "0.1.0"

/**
 * Estimates the number of bytes to download, subtracting the size of local files with the same name.
 */
fun estimateUpdateSize(remoteModel: RemoteModel, localModel: LocalModel?): Long {
    val localFiles = localModel?.localFiles ?: emptyList()
    var size = 0L
    for (file in remoteModel.files) {
        // Files are matched by name only; a remote file with no local match counts at full size.
        val localSize = localFiles.firstOrNull { it.filename == file.filename }?.sizeInBytes ?: 0L
        // Example: remote a=100 and b=50, local a=30, gives 70 + 50 = 120.
        // A local file larger than the remote one cannot be a partial download and counts at full size.
        size += if (localSize > file.sizeInBytes) file.sizeInBytes else file.sizeInBytes - localSize
    }
    return size
}

val LocalModel.identifier: ModelNameWithVersion
    get() = ModelNameWithVersion(this.modelName, this.actualVersion)

/**
 * Parses the string as an NPM-style semantic version.
 */
fun String.toSemver() = Semver(this, Semver.SemverType.NPM)

val RemoteModel.identifier: ModelNameWithVersion
    get() = ModelNameWithVersion(this.modelName, this.actualVersion)

/**
 * Uses version, whereas the local and remote identifiers use actualVersion.
 */
val ModelInfo.identifier: ModelNameWithVersion
    get() = ModelNameWithVersion(this.name, this.version)
