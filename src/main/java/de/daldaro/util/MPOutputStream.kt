/*
 * Writes raw bytes, single bytes, little-endian integers and UTF-8 text to a file through an okio
 * buffered sink, either truncating or appending as the constructor flag says. Output sits in a
 * buffer, so close is needed for all of it to reach the file.
 */
package de.daldaro.util

import okio.BufferedSink
import okio.FileSystem
import okio.Path
import okio.buffer

class MPOutputStream(
    fileSystem: FileSystem,
    path: Path,
    append: Boolean = false,
) : OutputStream {
    private val sink: BufferedSink = (if (append) fileSystem.appendingSink(path) else fileSystem.sink(path)).buffer()
    override fun close() {
        sink.close()
    }

    override fun write(data: ByteArray) {
        sink.write(data)
    }

    override fun writeByte(value: Byte) {
        // okio takes an Int here and writes only its low 8 bits.
        sink.writeByte(value.toInt())
    }

    override fun writeIntLittleEndian(value: Int) {
        sink.writeIntLe(value)
    }

    override fun writeShortLittleEndian(value: Short) {
        sink.writeShortLe(value.toInt())
    }

    override fun writeString(value: String) {
        sink.writeUtf8(value)
    }

    override fun write(data: ByteArray, offset: Int, length: Int) {
        sink.write(data, offset, length)
    }
}
