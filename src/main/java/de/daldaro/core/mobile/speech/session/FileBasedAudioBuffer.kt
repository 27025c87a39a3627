/*
 * Stores raw 16-bit audio in a file and lets it be read back as a stream of sample chunks while it
 * is still being written. feed appends little-endian bytes through a buffered sink and raises the
 * written-byte count in a shared state flow. audioFromFile reads the same file from its start and
 * polls every 10 ms when it reaches the end. It stops only after complete() has closed the sink,
 * marked writing done and every written byte has been read, then emits EndOfStream.
 */
package de.daldaro.core.mobile.speech.session

import de.daldaro.audio.toByteArrayLittleEndian
import de.daldaro.audio.toShortArrayLittleEndian
import de.daldaro.modelinference.asr.DataOrEndOfStream
import de.daldaro.util.getFileSizeOrZero
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import okio.FileSystem
import okio.Path
import okio.buffer
import kotlin.io.use
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Buffer that allows raw audio data to be written to a file.
 */
class FileBasedAudioBuffer(
    fileSystem: FileSystem,
    file: Path,
    private val readChunkSizeInFrames: Int = 16000 / 1000 * 64, // ~64 ms of audio,
) : AutoCloseable {

    /**
     * The default chunk size is 16 frames per ms times 64, which is 1024 frames, so the read loop
     * uses a 2048-byte buffer.
     */
    init {
        if (readChunkSizeInFrames <= 0) {
            error("readChunkSizeInFrames must be greater than 0")
        }
    }

    data class State(
        val bytesWritten: Long,
        val writeCompleted: Boolean,
    )

    /**
     * The count starts at the file's existing size, so bytes already in the file count as written
     * and are replayed by audioFromFile.
     */
    private val state = MutableStateFlow(State(fileSystem.getFileSizeOrZero(file), false))
    /**
     * One read-write handle is shared: writes go through the appending sink, while each collection
     * of audioFromFile opens its own source on the same handle.
     */
    private val fileHandle = fileSystem.openReadWrite(file)
    private val sink = fileHandle.appendingSink().buffer()

    val audioFromFile: Flow<DataOrEndOfStream<ShortArray>> = flow {
        val bufferShort = ByteArray(readChunkSizeInFrames * 2)
        fileHandle.source().buffer().use { bufferedFileSource ->
            var bytesRead = 0L
            while (currentCoroutineContext().isActive) {
                val readLength = bufferedFileSource.read(bufferShort)
                // A -1 result ends the stream only if writing is complete and the read count
                // equals the written count; for example, once 3200 bytes have been written and
                // completed, the loop breaks when bytesRead reaches 3200.
                if (readLength == -1) {
                    // end of file
                    state.value.let { currentState ->
                        if (currentState.writeCompleted && bytesRead == currentState.bytesWritten) {
                            // end of file and no more data to read
                            break
                        } else {
                            // end of file but more data to read
                            // wait for more data to be written
                            delay(10.milliseconds)
                        }
                    }
                } else if (readLength > 0) {
                    // copyOf trims the buffer to the bytes actually read, so a final 600-byte read
                    // yields 300 samples.
                    val chunk = bufferShort.copyOf(readLength).toShortArrayLittleEndian()
                    emit(DataOrEndOfStream.Data(chunk))
                    bytesRead += readLength
                }
            }
            emit(DataOrEndOfStream.EndOfStream)
        }
    }

    override fun close() {
        sink.close()
        fileHandle.close()
    }

    /**
     * Each sample becomes two bytes, so 1024 samples add 2048 to bytesWritten. The count rises
     * before the write, and the buffered sink may hold bytes until it flushes, so a reader can see
     * a count ahead of the file and keeps polling.
     */
    fun feed(audioData: ShortArray) {
        val bytes = audioData.toByteArrayLittleEndian()
        state.update { it.copy(bytesWritten = it.bytesWritten + bytes.size) }
        sink.write(bytes)
    }

    /**
     * Closing the sink first flushes any buffered bytes before writeCompleted is set, so the
     * reader can reach the full count before it is allowed to stop. The duration comes from the
     * total byte count and a fixed 16000 Hz rate.
     */
    fun complete(): Duration {
        sink.close()
        val duration = calcPCMFileDuration(
            fileSizeInBytes = state.value.bytesWritten,
            sampleRate = 16000,
        )
        state.update { it.copy(writeCompleted = true) }
        return duration
    }
}
