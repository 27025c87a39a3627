package de.daldaro.audio

import de.daldaro.util.ByteArrayOutputStream
import de.daldaro.util.MPFiles
import de.daldaro.util.OutputStream
import de.daldaro.util.getFileSizeOrZero
import kotlin.time.Duration
import kotlin.time.Duration.Companion.ZERO
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.withIndex
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * Recording sample rate
 */
const val RECORDER_SAMPLE_RATE = 16000

object AudioFileFormatHelper {
    fun getWaveHeader(numFrames: Int, sampleRate: Int): ByteArray {
        val arrayBuffer = ByteArray(44)
        val outStream = ByteArrayOutputStream(arrayBuffer)
        outStream.writeWavFileHeader(
            framesCount = numFrames,
            sampleRate = sampleRate,
        )
        outStream.close()
        return arrayBuffer
    }

    private fun FileSystem.writeWaveFile(
        rawData: ByteArray,
        wavePath: Path,
    ) {
        val stream = MPFiles.createStream(this, wavePath)
        try {
            // Always declares 16 kHz; an odd trailing byte is still written but not counted in the
            // header.
            stream.writeWavFileHeader(
                framesCount = rawData.size / 2,
                sampleRate = 16000,
            )
            stream.write(rawData)
        } finally {
            stream.close()
        }
    }

    fun FileSystem.getPCMFileDuration(
        file: Path,
        sampleRate: Int,
    ): Duration {
        val fileSize = getFileSizeOrZero(file)
        val sampleCount = fileSize / 2.0
        val milliseconds = sampleCount / sampleRate * 1000
        // A missing file gives size 0 and so ZERO.
        return milliseconds.milliseconds.coerceAtLeast(ZERO)
    }

    fun FileSystem.getWavFileDuration(wavFile: Path): Duration {
        val fileSize = getFileSizeOrZero(wavFile)
        val bytes = fileSize - 44
        val sampleCount = bytes / 2.0
        // Assumes a 44-byte header and 16 kHz mono 16-bit data, whatever the header says; e.g.
        // 32044 bytes -> 16000 samples -> 1000 ms.
        val milliseconds = sampleCount / 16000 * 1000
        // Files shorter than the header give a negative value, clamped to ZERO here.
        return milliseconds.milliseconds.coerceAtLeast(ZERO)
    }

    fun Flow<ShortArray>.rawFlowToWaveFlow(
        numFrames: Int,
        sampleRate: Int,
    ): Flow<ByteArray> =
        flow {
            // first emit 'wave file header'
            emit(getWaveHeader(numFrames = numFrames, sampleRate = sampleRate))
            // then emit raw data
            emitAll(
                this@rawFlowToWaveFlow.map {
                    it.toByteArrayLittleEndian()
                },
            )
        }

    fun FileSystem.rawToWave(
        rawFile: Path,
        wavePath: Path,
    ) {
        if (!exists(rawFile)) {
            error("Source file $rawFile does not exist")
        }
        val source = source(rawFile).buffer()
        // Loads the whole raw file into memory.
        val sourceBytes = source.use { it.readByteArray() }
        writeWaveFile(sourceBytes, wavePath)
    }

    fun Flow<ByteArray>.waveFlowToRawFlow(): Flow<ShortArray> =
        // drop header
        this
            .withIndex()
            .map {
                val byteArray =
                    if (it.index == 0) {
                        // Assumes the first chunk holds the entire 44-byte header; a shorter first
                        // chunk would leave header bytes in later chunks.
                        it.value.drop(44).toByteArray()
                    } else {
                        it.value
                    }
                // Every chunk must carry whole 16-bit samples; a sample split across two chunks
                // makes this throw IllegalStateException.
                check(byteArray.size % 2 == 0) {
                    "Payload size is not even, can't convert ByteArray to ShortArray"
                }
                byteArray.toShortArrayLittleEndian()
            }

    fun OutputStream.writeWavFileHeader(
        framesCount: Int,
        sampleRate: Int,
    ) {
        // int: file size
        // int: block length (don't count chunk id and this field itself)
        // int: samples per second
        // int: bytes per second
        // short: blockAlign
        // short: bitsPerSample

        // R I F F
        writeString("RIFF")

        val dataSize = framesCount * 2
        // RIFF size counts everything after its own 8 bytes: 36 header bytes plus data, e.g. 16000
        // frames -> 32000 + 36 = 32036.
        writeIntLittleEndian(dataSize + 36)
        writeString("WAVE")

        // f m t <space>
        writeString("fmt ")
        // block size of the above sub chunk: 16 bytes (except RIFF, RIFF length, these blocks)
        writeIntLittleEndian(16)
        // audio format / data type: 1 = PCM data
        writeShortLittleEndian(1)
        // mono
        writeShortLittleEndian(1)
        writeIntLittleEndian(sampleRate)
        val bytesPerSample = 2
        // sample rate * channels * bytes per sample ; e.g. "44100" for 16bit, mono with 22050 samples per second
        val bitsPerByte = 8
        val bytesPerSecond = sampleRate * bytesPerSample  // 1sec with 44.1kHz mono and 16 bit sample, -> 88200 bytes length
        writeIntLittleEndian(bytesPerSecond)
        // channels * bytes per sample  ; mono: 1*2 = 2; stereo: 2*2 = 4
        val numChannels = 1
        // Despite the name, this value fills the blockAlign slot: 1 channel * 2 bytes = 2 bytes
        // per frame.
        val bitsPerSample = numChannels * bytesPerSample
        writeShortLittleEndian(bitsPerSample.toShort())
        // bitsPerSample = bytesPerSample * bitsPerByte
        writeShortLittleEndian((bytesPerSample * bitsPerByte).toShort())

        // D A T A
        writeString("data")
        writeIntLittleEndian(dataSize)

        // Sound samples, exactly `dataSize` bytes follow...
    }
}
