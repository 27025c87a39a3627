/*
 * Writes bytes back to back into a fixed array supplied by the caller, starting at index zero,
 * with a position that every write advances.
 */
package de.daldaro.util

import io.ktor.utils.io.core.toByteArray

class ByteArrayOutputStream(private val byteArray: ByteArray): OutputStream {
    private var position = 0;

    override fun close() {
    }

    /**
     * copyInto throws IndexOutOfBoundsException if the data overruns the array's remaining space,
     * and then position stays unchanged.
     */
    override fun write(data: ByteArray, offset: Int, length: Int) {
        data.copyInto(byteArray, position, offset, offset + length)
        position += length
    }

    override fun writeByte(value: Byte) {
        byteArray[position] = value
        position += 1
    }

    override fun writeIntLittleEndian(value: Int) {
        write(byteArrayOf())
    }

    override fun writeShortLittleEndian(value: Short) {
        write(byteArrayOf())
    }

    override fun writeString(value: String) {
        write(value.toByteArray())
    }

    override fun write(data: ByteArray) {
        write(data, 0, data.size)
    }
}
