package de.daldaro.core.mobile.util

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import okio.FileSystem
import okio.Path

/**
 * Decodes a [T] from the file at [path] using this [Json] instance.
 *
 * @throws IllegalArgumentException if the file does not exist at [path].
 */
inline fun <reified T : Any> Json.decodeFromFile(fileSystem: FileSystem, path: Path): T? {
    // A missing file throws rather than returning null, despite the nullable return type.
    return if (fileSystem.exists(path)) {
        // read closes the source once decoding finishes or throws.
        fileSystem.read(path) {
            decodeFromBufferedSource<T>(this)
        }
    } else {
        throw IllegalArgumentException("File $path does not exist.")
    }
}
