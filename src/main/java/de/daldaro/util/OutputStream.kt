/*
 * Contract for closable binary output with explicit little-endian integer writes and string
 * writes.
 */
package de.daldaro.util

interface OutputStream : AutoCloseable {
    fun write(data: ByteArray)
    fun writeByte(value: Byte)
    fun writeIntLittleEndian(value: Int)
    fun writeShortLittleEndian(value: Short)
    fun writeString(value: String)
    fun write(data: ByteArray, offset: Int, length: Int)
}
