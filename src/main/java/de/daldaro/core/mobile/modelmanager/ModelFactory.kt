/*
 * Builds a model of type T from local files and returns it with its dispose handle.
 */
package de.daldaro.core.mobile.modelmanager

import okio.FileSystem
import okio.Path

fun interface ModelFactory<T> {
    suspend fun create(
        fileSystem: FileSystem,
        modelFilesDir: Path,
        localModel: LocalModel,
    ): Pair<T, ModelDisposeHandle>
}
