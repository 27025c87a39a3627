/*
 * Computes SHA-256 digests, either of a string's UTF-8 bytes or of a file's contents streamed from
 * an okio FileSystem.
 */
@file:JvmName("HashJvm")

package de.daldaro.core.shared.util

import java.security.DigestInputStream
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * A getter, so each access creates a new MessageDigest; digests hold state, and sharing one would
 * mix inputs.
 */
private val SHA256HashAlgorithm: MessageDigest
    get() = MessageDigest.getInstance("SHA-256")

fun sha256(input: String): UByteArray =
    SHA256HashAlgorithm.digest(input.encodeToByteArray()).asUByteArray()

/**
 * Computes a checksum based on file contents without loading the content into
 * memory.
 */
suspend fun FileSystem.sha256OfFile(
    path: Path
): UByteArray = withContext(Dispatchers.IO) {
    source(path).buffer().use { buffer ->
        DigestInputStream(buffer.inputStream(), SHA256HashAlgorithm).use { stream ->
            val chunk = ByteArray(65536)
            // Each read pushes its bytes into the digest, and the chunk itself is discarded;
            // checking for cancellation between 64 KiB reads lets a cancelled caller stop early on
            // a large file.
            while (stream.read(chunk) != -1) {
                coroutineContext.ensureActive()
            }
            // This is the same digest instance that was fed during reading, because the getter ran
            // once when the stream was built.
            stream.messageDigest.digest().asUByteArray()
        }
    }
}
