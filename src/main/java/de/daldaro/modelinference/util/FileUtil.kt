/*
 * Reads a whole UTF-8 file and decodes it as JSON into the reified type, throwing
 * IllegalArgumentException when the file is missing.
 */
package de.daldaro.modelinference.util

import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path

inline fun <reified T> Json.decodeFromFile(
  fileSystem: FileSystem,
  path: Path,
): T {
  require(fileSystem.exists(path)) { "File $path does not exist." }
  val content = fileSystem.read(path) {
    this.readUtf8()
  }
  return decodeFromString<T>(content)
}
