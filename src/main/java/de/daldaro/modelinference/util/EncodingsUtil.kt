/*
 * Loads float vectors stored as consecutive big-endian 32-bit floats and pairs each vector, in
 * order, with one line of a UTF-8 text file to build a map from string to vector. Both loaders
 * check that their files exist, decode the bytes through the shared converter, then require the
 * line count to equal the vector count before zipping. The dictionary loader also decodes a JSON
 * file of named string lists.
 */
package de.daldaro.modelinference.util

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okio.FileSystem
import okio.Path

object EncodingsUtil {
  data class HugeDictionaryOptionsAndEncodings(
    val idToEncoding: Map<String, FloatArray>,
    val subsets: Map<String, List<String>>,
  )

  private fun JsonBuilder.configureIgnoreUnknownKeys() {
    this.ignoreUnknownKeys = true
  }

  private fun convertToEncodings(
    bytes: ByteArray,
    embeddingSize: Int,
  ): List<FloatArray> {
    // Each float is 4 bytes (32 bits)
    val bytesPerEncoding = embeddingSize * 4
    // Integer division drops leftover bytes: with embeddingSize 3 each vector takes 12 bytes, so
    // 30 bytes give 2 vectors and the last 6 bytes are ignored.
    val numEncodings = bytes.size / bytesPerEncoding
    val encodings = ArrayList<FloatArray>(numEncodings)

    // Convert big-endian bytes to floats
    for (i in 0 until numEncodings) {
      val startIdx = i * bytesPerEncoding
      val encoding = FloatArray(embeddingSize) { j ->
        val byteIdx = startIdx + j * 4
        // The infix operators are evaluated left to right, so each byte is masked to 0..255 before
        // it is shifted. This stops sign extension, and the first byte becomes the most
        // significant. For example, 3F 80 00 00 gives 1.0f.
        val bits = (
          (bytes[byteIdx].toInt() and 0xFF shl 24) or
            (bytes[byteIdx + 1].toInt() and 0xFF shl 16) or
            (bytes[byteIdx + 2].toInt() and 0xFF shl 8) or
            (bytes[byteIdx + 3].toInt() and 0xFF)
          )
        Float.fromBits(bits)
      }
      encodings.add(encoding)
    }
    return encodings
  }

  fun loadHugeDictionaryOptionEncodings(
    fileSystem: FileSystem,
    encodingsPath: Path,
    idsPath: Path,
    subsetsPath: Path,
    embeddingSize: Int,
  ): HugeDictionaryOptionsAndEncodings {
    require(fileSystem.exists(encodingsPath)) {
      "Encodings data file does not exist at $encodingsPath"
    }
    require(fileSystem.exists(idsPath)) { "Encodings id file does not exist at $idsPath" }

    val bytes = fileSystem.read(encodingsPath) { readByteArray() }
    val encodings = convertToEncodings(bytes, embeddingSize)

    // If the file ends with a newline, lines() adds an empty last element, so the ids must have no
    // trailing newline for the count check to pass.
    val encodingIds = fileSystem.read(idsPath) { readUtf8() }.lines()

    check(encodingIds.size == encodings.size) {
      "Number of encodings (${encodings.size}) does not match number of ids (${encodingIds.size})"
    }

    // If ids are duplicated, the map keeps the vector of the last occurrence.
    val idToEncoding = encodingIds.zip(encodings).toMap()

    val json = Json {
      configureIgnoreUnknownKeys()
    }

    require(fileSystem.exists(subsetsPath)) { "File $subsetsPath does not exist." }
    val option = fileSystem.read(subsetsPath) { readUtf8() }
    val subsets = json.decodeFromString<Map<String, List<String>>>(
      option,
    )

    return HugeDictionaryOptionsAndEncodings(idToEncoding, subsets)
  }

  fun loadPrecomputedEncodings(fileSystem: FileSystem, basePath: Path, embeddingSize: Int): Map<String, FloatArray>? {
    val identifiersPath = basePath.resolve("encodings.bin")
    val namesPath = basePath.resolve("encodings.txt")

    require(fileSystem.exists(identifiersPath)) {
      "Encodings data file does not exist at $identifiersPath"
    }
    require(fileSystem.exists(namesPath)) { "Encodings text file does not exist at $namesPath" }

    val bytes = fileSystem.read(identifiersPath) { readByteArray() }
    val encodings = convertToEncodings(bytes, embeddingSize)

    // An empty file gives no lines, so it matches a zero-length binary file. Without this, lines()
    // would return one empty string.
    val textLines = fileSystem.read(namesPath) { readUtf8() }.let { data ->
      if (data.isEmpty()) emptyList() else data.lines()
    }

    check(textLines.size == encodings.size) {
      "Number of encodings (${encodings.size}) does not match number of texts (${textLines.size})"
    }

    return textLines.zip(encodings).toMap()
  }
}
