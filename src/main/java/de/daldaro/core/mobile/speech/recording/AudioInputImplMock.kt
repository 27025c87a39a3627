/*
 * Replays a bundled resource file as sample chunks instead of using a microphone. Each value of
 * fileName causes mock_audio/<name> to be read from classpath resources. The bytes are decoded as
 * little-endian shorts and emitted in chunks. flatMapConcat handles a new name only after the
 * previous file's chunks are done. Because the StateFlow never completes, the returned flow never
 * completes either.
 */
package de.daldaro.core.mobile.speech.recording

import de.daldaro.audio.toShortArrayLittleEndian
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer
import okio.use

class AudioInputImplMock : AudioInput {
    companion object {
        /**
         * Mock filename used by the [AudioInputImplMock] implementation.
         */
        public val fileName: MutableStateFlow<String?> = MutableStateFlow(null)
    }

    private val chunkSize = 2048

    /**
     * Holds no resources between calls, so there is nothing to release.
     */
    override fun free() {
    }

    override fun record(): Flow<ShortArray> {
        return fileName.flatMapConcat { fileName ->
            require(fileName != null) { "Filename for mock audio was not set" }

            val path = ("mock_audio".toPath() / fileName)
            val bytes = FileSystem.RESOURCES.source(path).buffer().use { buffer -> buffer.readByteArray().asList().toByteArray() }
                .toShortArrayLittleEndian().toList()

            // The last chunk may be shorter; for example, 5000 samples give 2048, 2048 and 904.
            bytes.chunked(chunkSize) { it.toShortArray() }.asFlow()
        }.flowOn(Dispatchers.IO)
    }
}
